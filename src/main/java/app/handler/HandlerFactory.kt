/*
 * Builds Android Handlers whose messages are asynchronous, choosing by SDK level. On Android P and
 * later it calls the static Handler.createAsync through reflection. Earlier versions use the
 * three-argument constructor with async set to true, or a plain Handler when that constructor
 * cannot be found. The init block runs the factory once against the main looper and discards any
 * failure through runCatching.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread handler wrapper eagerly; the result is not kept.
        val mainDispatcher = kotlin.runCatching {
            HandlerWrapper(
                createHandler(
                    looper = Looper.getMainLooper()
                )
            )
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(
        looper: Looper
    ): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The invoke receiver is null because createAsync is static.
            Handler::class.java.getDeclaredMethod(
                /* name = */ "createAsync",
                /* ...parameterTypes = */ Looper::class.java
            ).invoke(
                /* obj = */ null,
                /* ...args = */ looper
            )
        } else {
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
            } catch (e: NoSuchMethodException) {
                // Returns early with an ordinary synchronous Handler, skipping the reflective
                // construction below.
                return Handler(looper)
            }

            constructor.newInstance(
                /* ...initargs = */ looper,
                /* ...initargs = */ null,
                /* ...initargs = */ true
            )
        } as Handler
    }
}
