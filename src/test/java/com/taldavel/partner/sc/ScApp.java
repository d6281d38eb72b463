package com.taldavel.partner.sc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.R;

/** The app driven from the home grid's tiles, with the lists and fragments of this area's screens. */
class ScApp extends AppDriver {

    Activity home;

    /** Signs in as the seeded partner and keeps the dashboard as home. */
    ScApp start() throws Exception {
        home = signIn();
        return this;
    }

    /** Taps the home tile with that id, on the grid page that holds it, and opens what it starts. */
    Activity tile(int page, int id) throws Exception {
        current = home;
        ((ViewPager) home.findViewById(R.id.view_pager_home)).setCurrentItem(page);
        settle();
        click(id);
        return follow();
    }

    /** Taps the view and opens the screen it starts. */
    Activity tap(View view) throws Exception {
        view.performClick();
        settle();
        return follow();
    }

    /** The list with that id: of the fragment of that type when one is given, else of the screen. */
    RecyclerView list(int id, Class<? extends Fragment> in) {
        View root = current.getWindow().getDecorView();
        if (in != null) {
            for (Fragment fragment : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                if (in.isInstance(fragment)) {
                    root = fragment.getView();
                }
            }
        }
        return root.findViewById(id);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at that position, scrolled into view. */
    View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + count(list));
        }
        return holder.itemView;
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Returns the screen that the finished one answered to, with that screen's result delivered. */
    Activity back(Activity to) throws InterruptedException {
        Activity done = current;
        shadowOf(to).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        current = to;
        settle();
        return to;
    }
}
