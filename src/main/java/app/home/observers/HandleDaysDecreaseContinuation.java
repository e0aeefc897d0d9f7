/*
 * Holds the suspended state of the fragment's shipment processing between resumptions: the
 * fragment, the pocket list and the last result are kept in fields while processShipments runs
 * again with this object as its continuation.
 */
package app.home.observers;

import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

@DebugMetadata(c = "com.valvirex.druglordmafiaempire.ui.home.HomeFragment", f = "HomeFragment.kt", l = {
        543,
        551,
        552,
        555}, m = "handleDaysDecrease")
public final class HandleDaysDecreaseContinuation extends ContinuationImpl {
    public final HomeFragment fragment;
    public int labelState;

    public HomeFragment homeFragment;
    public List pockets;
    public Object result;

    public HandleDaysDecreaseContinuation(HomeFragment fragment, Continuation<? super HandleDaysDecreaseContinuation> handleDaysDecreaseContinuation) {
        super((Continuation) handleDaysDecreaseContinuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower label bits, then re-enters processShipments with
        // result holding the value just delivered.
        this.labelState |= Integer.MIN_VALUE;
        return HomeFragment.Companion.processShipments(this.fragment, this);
    }
}
