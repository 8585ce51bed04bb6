// Stand-in for androidx.camera (camera-lifecycle), which the registry here does not serve.
// One camera of the stand-in device: its info and control. It keeps the torch state, which only a bound camera
// with a flash unit can turn on; closing the camera turns it off.
package androidx.camera.lifecycle;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.TorchState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

final class LifecycleCamera implements Camera, CameraInfo, CameraControl {
    private final boolean hasFlashUnit;
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
    private boolean active;

    LifecycleCamera(boolean hasFlashUnit) {
        this.hasFlashUnit = hasFlashUnit;
    }

    void setActive(boolean active) {
        this.active = active;
        if (!active) {
            setTorchState(TorchState.OFF);
        }
    }

    @NonNull
    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @NonNull
    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public boolean hasFlashUnit() {
        return hasFlashUnit;
    }

    @NonNull
    @Override
    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    @NonNull
    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        if (!active) {
            return Futures.immediateFailedFuture(new OperationCanceledException("Camera is not active."));
        }
        if (!hasFlashUnit) {
            return Futures.immediateFailedFuture(new OperationCanceledException("No flash unit."));
        }
        setTorchState(torch ? TorchState.ON : TorchState.OFF);
        return Futures.immediateVoidFuture();
    }

    private void setTorchState(int state) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            torchState.setValue(state);
        } else {
            torchState.postValue(state);
        }
    }
}
