/*
 * Holds the string data for a transaction screen: amount, type and text. Each starts empty, and
 * the object can be serialized into fragment arguments through its BaseFragmentData parent.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;

@Keep
public class HyprAcceptTransactionBaseFragmentData extends BaseFragmentData {

    /**
     * Keeping this value fixed lets serialized instances deserialize after compatible class
     * changes.
     */
    private static final long serialVersionUID = 42L;

    private String amount;
    private String type;
    private String text;


    // --------------------------------------------------------------------------------------------
    // constructors
    public HyprAcceptTransactionBaseFragmentData() {
        super();

        // Getters on a default-built instance return "" rather than null.
        initFields();
    }


    public HyprAcceptTransactionBaseFragmentData(String amount,
            String type,
            String text) {
        super();
        // The assignments below override these defaults, so a null argument still leaves that
        // field null. For example, new HyprAcceptTransactionBaseFragmentData(null, "a", "b") has a
        // null amount.
        initFields();

        this.amount = amount;
        this.type = type;
        this.text = text;
    }


    // --------------------------------------------------------------------------------------------
    private void initFields() {
        amount = "";
        type = "";
        text = "";
    }

    // --------------------------------------------------------------------------------------------
    // getters / setters
    public String getTransactionAmount() {
        return amount;
    }

    public void setTransactionAmount(String amount) {
        this.amount = amount;
    }

    public String getTransactionText() {
        return text;
    }

    public void setTransactionText(String text) {
        this.text = text;
    }

    public String getTransactionType() {
        return type;
    }

    public void setTransactionType(String type) {
        this.type = type;
    }


}
