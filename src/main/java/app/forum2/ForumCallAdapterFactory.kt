/*
 * Lets Retrofit service methods return ForumCall<T> by wrapping each Retrofit Call in a ForumCall.
 * Retrofit asks get() about each return type. The factory accepts only ForumCall types and takes
 * the upper bound of the type argument as the response body type. It then returns an adapter that
 * holds that type and the Retrofit callback executor. The adapter's adapt() wraps each Call
 * together with a reference back to the adapter.
 */
package app.forum2

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

class ForumCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        fun create(): ForumCallAdapterFactory {
            return ForumCallAdapterFactory()
        }
    }

    private class ForumCallAdapter<R>(
        private val mResponseType: Type,
        private val mCallbackExecutor: Executor?
    ) : CallAdapter<R, ForumCall<R>> {

        override fun responseType(): Type {
            return mResponseType
        }

        override fun adapt(call: Call<R>): ForumCall<R> {
            return ForumCallImpl(call, this)
        }

        private class ForumCallImpl<R>(
            private val call: Call<R>,
            private val adapter: ForumCallAdapter<R>
        ) : ForumCall<R> {

            public override fun clone(): Any {
                return super.clone()
            }
        }

    }

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory for any other return type.
        if (CallAdapter.Factory.getRawType(returnType) != ForumCall::class.java) return null

        require(returnType is ParameterizedType) {
            "ForumCall return type must be parameterized as ForumCall<Foo> or ForumCall<? extends Foo>"
        }

        // For ForumCall<? extends Foo> or ForumCall<Foo>, this resolves to Foo.
        val responseType = CallAdapter.Factory.getParameterUpperBound(0, returnType)

        val callbackExecutor = retrofit.callbackExecutor()

        return ForumCallAdapter<Any>(responseType, callbackExecutor)
    }
}
