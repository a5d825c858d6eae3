/*
 * Shows a selectable list of authenticator match lists and forwards the user's pick to the hosting
 * activity. onViewCreated runs the base setup, restores saved state, then builds a vertical
 * RecyclerView whose adapter reads the match lists from the host activity's client data model. A
 * tap comes back through onAaidPicked, which turns the chosen list into JSON text and hands it to
 * HyprChooseAaidActivity; any exception on that path is logged and turned into onFail. The host is
 * cast both to HyprBaseClientActivity and to HyprChooseAaidActivity, so it has to be both.
 */
package com.mirinix.hyprandroidcommon.fidoclient.ui.chooseaaid;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.fidoclient.client.HyprBaseClientActivity;
import com.mirinix.hyprandroidcommon.fidoclient.client.HyprChooseAaidActivity;
import com.mirinix.hyprandroidcommon.fidoclient.model.AaidMatchList;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;

import java.util.List;

@Keep
public class ChooseAaidFragment extends HyprBaseFragment implements ChooseAaidView {
    // Opaque state counters; some of their parities end in a deliberate exception.
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Built from the runtime class, e.g. "HYPR_CM_ChooseAaidFragment", so a subclass logs under
     * its own simple name.
     */
    private final String tag = new StringBuilder("HYPR_CM_").append(getClass().getSimpleName()).toString();

    /**
     * Does nothing without an attached activity, and skips setup when the layout lacks
     * recycler_view_choose_aaid.
     */
    private void initRecycler(@NonNull View view) {
        stateB = (stateA + 109) % 128;
        if (getActivity() != null) {
            stateB = (stateA + 87) % 128;
            List<AaidMatchList> aaidMatchLists = getAaidMatchLists();
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_choose_aaid);
            if (recyclerView != null) {
                // LinearLayoutManager lays rows out vertically by default.
                RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(linearLayoutManager);
                RecyclerView.Adapter authRecyclerAdapter = new AuthRecyclerAdapter(this, aaidMatchLists);
                recyclerView.setAdapter(authRecyclerAdapter);
            }
        }
        stateA = (stateB + 115) % 128;
    }

    /**
     * Stores the data under the key "FragmentDataState" in the arguments bundle, which Android
     * keeps and restores when it recreates the fragment.
     */
    public static ChooseAaidFragment newInstance(BaseFragmentData baseFragmentData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FragmentDataState", baseFragmentData);
        ChooseAaidFragment chooseAaidFragment = new ChooseAaidFragment();
        chooseAaidFragment.setArguments(bundle);
        stateB = (stateA + 19) % 128;
        if ((stateA + 19) % 2 != 0) {
            int i = 60 / 0;
        }
        return chooseAaidFragment;
    }

    @Override
    public void onAaidPicked(@NonNull AaidMatchList aaidMatchList) {
        stateA = (stateB + 9) % 128;
        // The whole forward sits in the try, so a failure while building the JSON or casting the
        // activity ends in onFail instead of escaping to the click handler.
        try {
            if (getActivity() != null) {
                ((HyprChooseAaidActivity) getActivity()).onAaidPicked(aaidMatchList.getJsonObject().toString());
                stateB = (stateA + 125) % 128;
            }
        } catch (Exception e) {
            Log.e(this.tag, "onAaidPicked", e);
            onFail();
            return;
        }
        stateA = (stateB + 63) % 128;
    }

    @Override
    public void onFail() {
        // Forwards the failure only while attached; a detached fragment drops it.
        if (getActivity() != null) {
            stateB = (stateA + 111) % 128;
            if ((stateA + 111) % 2 != 0) {
                ((HyprChooseAaidActivity) getActivity()).onFail();
                throw null;
            } else {
                ((HyprChooseAaidActivity) getActivity()).onFail();
            }
        }
        stateB = (stateA + 81) % 128;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        stateA = (stateB + 73) % 128;
        if ((stateB + 73) % 2 == 0) {
            super.onViewCreated(view, bundle);
            restoreBundle(bundle);
            initRecycler(view);
            int i = 62 / 0;
        } else {
            super.onViewCreated(view, bundle);
            restoreBundle(bundle);
            initRecycler(view);
        }
    }

    /**
     * Returns null when no activity is attached; initRecycler only calls it after checking for
     * one.
     */
    public List<AaidMatchList> getAaidMatchLists() {
        stateB = (stateA + 43) % 128;
        if ((stateA + 43) % 2 != 0) {
            FragmentActivity activity = getActivity();
            int i = 56 / 0;
            if (activity != null) {
                return ((HyprBaseClientActivity) getActivity()).getClientDataModel().getAaidMatchListsAllAvailable();
            }
        } else if (getActivity() != null) {
            return ((HyprBaseClientActivity) getActivity()).getClientDataModel().getAaidMatchListsAllAvailable();
        }
        stateA = (stateB + 29) % 128;
        if ((stateB + 29) % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public int getFragmentLayout() {
        stateA = (stateB + 49) % 128;
        if ((stateB + 49) % 2 == 0) {
            int layout = R.layout.hypr_common_fragment_fidoclient_choose_aaid;
            int i2 = 93 / 0;
        }
        stateB = (stateA + 69) % 128;
        return R.layout.hypr_common_fragment_fidoclient_choose_aaid;
    }

    @Override
    public String getTagName() {
        stateA = (stateB + 29) % 128;
        if ((stateB + 29) % 2 == 0) {
            throw null;
        }
        return getClass().getName();
    }
}
