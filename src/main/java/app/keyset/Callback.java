/*
 * Declares a completion callback with one no-argument method and an empty nested marker interface.
 */
package app.keyset;

abstract public interface Callback {

	public abstract void onComplete();

	public abstract static interface Marker {
	};

}
