package com.mivania.tordetor.subfeature.receiptDetails

/**
 * What the receipt details screen shows: the loader until the details are read, the form, or the
 * error of a failed read with its code.
 */
sealed class ReceiptDetailsMode {
    object Loading : ReceiptDetailsMode()
    object Default : ReceiptDetailsMode()
    data class Error(val errorCode: String) : ReceiptDetailsMode()
}
