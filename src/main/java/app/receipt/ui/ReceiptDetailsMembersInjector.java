/*
 * Static helpers that set fields on an already constructed ReceiptDetailsView. One stores a
 * ReceiptAnalyticsTracker in its analytics field, the other a ReceiptDatePickerFragment in its
 * router field.
 */
package app.receipt.ui;

import com.mivania.tordetor.subfeature.receiptDetails.ReceiptDetailsView;

public abstract class ReceiptDetailsMembersInjector implements dagger.MembersInjector {

    public static void injectPresenter(ReceiptDetailsView view, ReceiptAnalyticsTracker analytics) {

        view.analytics = analytics;
    }

    public static void injectHelper(ReceiptDetailsView view, ReceiptDatePickerFragment router) {

        view.router = router;
    }
}
