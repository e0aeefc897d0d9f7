// Stand-in for the Mobile Ads SDK's background executors (not in the build), under the short name
// the files call it by: both run tasks on the JVM's common pool.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class a60 {
    public static final Executor a = ForkJoinPool.commonPool();
    public static final Executor b = ForkJoinPool.commonPool();

    private a60() {
    }
}
