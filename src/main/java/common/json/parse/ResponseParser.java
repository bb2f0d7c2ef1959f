package common.json.parse;

/** The reply parser that ChangePasswordPresenterImpl creates; no member of it is called. */
public class ResponseParser {
}
