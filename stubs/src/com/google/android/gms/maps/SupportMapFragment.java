// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which the registry here does not serve.
// A fragment whose view is an empty FrameLayout standing for the map. getMapAsync calls back on the main thread
// with the fragment's GoogleMap once the fragment's view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ready = true;
        for (OnMapReadyCallback callback : pending) {
            deliver(callback);
        }
        pending.clear();
    }

    @Override
    public void onDestroyView() {
        ready = false;
        super.onDestroyView();
    }

    /** Must be called on the main thread; the callback runs there, posted. */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (ready) {
            deliver(callback);
        } else {
            pending.add(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        mainHandler.post(() -> callback.onMapReady(map));
    }
}
