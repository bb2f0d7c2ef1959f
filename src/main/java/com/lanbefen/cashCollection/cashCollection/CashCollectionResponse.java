package com.lanbefen.cashCollection.cashCollection;

/**
 * The same reply as ResponseEnvelope, under the name the balance transfer screen reads it by.
 */
public class CashCollectionResponse extends ResponseEnvelope {
}
