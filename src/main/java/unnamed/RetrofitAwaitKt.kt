/*
 * Turns an enqueued Call into a suspend call: each await function enqueues it, resumes the
 * coroutine from the callback, and cancels the call if the coroutine is cancelled. A
 * non-successful HTTP status resumes with HttpException, and a transport failure rethrows its
 * Throwable. On a null body, await throws, while awaitNullable returns null. dispatchException
 * rethrows an exception only after a round trip through a dispatcher.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException

suspend fun <T> await(call: Call<T>): T {
    return suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation {
            call.cancel()
        }
        call.enqueue(object : ResultCallback<T> {
            override fun onSuccess(call: Call<T>, response: HttpResponse<T>) {
                // isSuccessful covers 2xx codes, so for example a 404 goes to the else branch.
                if (response.raw.isSuccessful) {

                    val body = response.body

                    if (body == null) {
                        val request = call.request()
                        // The MethodTag in the request's tags names the service and method for the
                        // message; !! throws if the tag is absent.
                        val invocation = MethodTag::class.java.cast(request.tags[MethodTag::class.java])!!
                        val service = invocation.service
                        val method = invocation.method
                        val e = KotlinNullPointerException(
                                "Response from " + service.name + '.'.toString() + method.name + " was null but response body type was declared as non-null"
                        )
                        cont.resumeWithException(e)
                    } else {
                        cont.resume(body)
                    }
                } else {
                    cont.resumeWithException(HttpException(response))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                cont.resumeWithException(t)
            }
        })
    }
}

suspend fun <T : Any> awaitNullable(call: Call<T>): T? {
    return suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation {
            call.cancel()
        }
        call.enqueue(object : ResultCallback<T> {
            override fun onSuccess(call: Call<T>, response: HttpResponse<T>) {
                if (response.raw.isSuccessful) {
                    // A null body is passed through as the result instead of failing.
                    cont.resume(response.body)
                } else {
                    cont.resumeWithException(HttpException(response))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                cont.resumeWithException(t)
            }
        })
    }
}

suspend fun dispatchException(e: Throwable): Nothing {
    // Suspends and rethrows the exception after a trip through the dispatcher.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        DispatchersHolder.dispatcher.dispatch(continuation.context, Runnable {
            continuation.resumeWithException(e)
        })
        // Tells the runtime that the result comes later, from the dispatched Runnable. Because the
        // type is Nothing, the call never returns normally.
        COROUTINE_SUSPENDED
    }
}
