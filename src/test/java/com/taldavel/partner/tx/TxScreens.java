package com.taldavel.partner.tx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** What a user of the transaction screens does: opens them from home, finds rows, answers dialogs and menus. */
final class TxScreens {

    private TxScreens() {
    }

    /** Signs in and taps "Transactions" on home: the hub opens on its Online tab. */
    static Activity openTransactions(AppDriver app) throws Exception {
        app.signIn();
        app.click(R.id.home_transactions);
        return app.follow();
    }

    /** Signs in, then opens the app from a push message of that segment, for the record id. */
    static Activity openFromPush(AppDriver app, String segment, long id) throws Exception {
        app.signIn();
        Intent push = app.context.getPackageManager().getLaunchIntentForPackage(app.context.getPackageName())
                .putExtra("segment", segment).putExtra("payload", "{\"id\":" + id + "}");
        app.open(push);
        return app.follow();
    }

    /** The view with that id inside the fragment of that type on the current screen. */
    static <T extends View> T in(AppDriver app, Class<? extends Fragment> type, int id) {
        for (Fragment fragment : ((FragmentActivity) app.current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + app.current);
    }

    /** The shown row of the list whose bill id reads billId. */
    static View row(RecyclerView list, Object billId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_bill_id)).getText().toString().equals(String.valueOf(billId))) {
                return row;
            }
        }
        throw new AssertionError("no row for bill " + billId);
    }

    /** The bill ids of the rows shown, top to bottom. */
    static String billIds(RecyclerView list) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ids.append(ids.length() == 0 ? "" : ",").append(((TextView) list.getChildAt(i).findViewById(R.id.tv_bill_id)).getText());
        }
        return ids.toString();
    }

    /** Taps the view with that id in the dialog shown last. */
    static void tapInDialog(AppDriver app, int id) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        app.settle();
    }

    /** The text of the view with that id in the dialog shown last. */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Picks the item with that id in the popup menu shown last. */
    static void pick(AppDriver app, int itemId) throws InterruptedException {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        app.settle();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
