/*
 * Bundles content, amount, note and _categoryId strings, all set once by the constructor. The
 * amount is kept as a string, not a number.
 */
package com.lanvaza.model.request;

public class EntryRequest {
    private String content;
    private String amount;
    private String note;
    private String _categoryId;

    public EntryRequest(String content, String amount, String note, String _categoryId) {
        this.content = content;
        this.amount = amount;
        this.note = note;
        this._categoryId = _categoryId;
    }
}
