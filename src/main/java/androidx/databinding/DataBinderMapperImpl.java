/*
 * Registers the app's own mapper once, in the constructor, so MergedDataBinderMapper consults it
 * for every binding lookup.
 */
package androidx.databinding;

/**
 * Stands in for the mapper that the data binding compiler generates (the compiler is off here).
 * DataBindingUtil creates it by this name; it hands every lookup to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.cylatec.DataBinderMapperImpl());
  }
}
