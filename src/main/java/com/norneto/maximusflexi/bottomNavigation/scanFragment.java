/*
 * Shows the fragment_scanqr layout with no logic of its own; inflate gets false so the view is
 * returned unattached and the fragment manager attaches it to container. The empty public
 * constructor lets Android re-create the fragment.
 */
package com.norneto.maximusflexi.bottomNavigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norneto.maximusflexi.R;

public class scanFragment extends Fragment {
    public scanFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scanqr, container, false);
    }
}
