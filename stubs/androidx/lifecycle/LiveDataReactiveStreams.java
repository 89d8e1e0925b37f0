// Stand-in for androidx.lifecycle:lifecycle-reactivestreams (not served): a LiveData fed by a
// Reactive Streams Publisher, subscribed while the LiveData is active and cancelled when it is not.
// Values are posted to the main thread; an error of the publisher is thrown there.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class LiveDataReactiveStreams {

    private LiveDataReactiveStreams() {
    }

    public static <T> LiveData<T> fromPublisher(Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    private static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private final AtomicReference<LiveDataSubscriber> current = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            LiveDataSubscriber subscriber = new LiveDataSubscriber();
            current.set(subscriber);
            publisher.subscribe(subscriber);
        }

        @Override
        protected void onInactive() {
            LiveDataSubscriber subscriber = current.getAndSet(null);
            if (subscriber != null) {
                subscriber.cancel();
            }
        }

        final class LiveDataSubscriber extends AtomicReference<Subscription> implements Subscriber<T> {
            private volatile boolean cancelled;

            @Override
            public void onSubscribe(Subscription subscription) {
                if (!compareAndSet(null, subscription) || cancelled) {
                    subscription.cancel();
                    return;
                }
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(T item) {
                if (!cancelled) {
                    postValue(item);
                }
            }

            @Override
            public void onError(final Throwable error) {
                current.compareAndSet(this, null);
                if (cancelled) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    throw new RuntimeException("LiveData's publisher failed", error);
                });
            }

            @Override
            public void onComplete() {
                current.compareAndSet(this, null);
            }

            void cancel() {
                cancelled = true;
                Subscription subscription = getAndSet(null);
                if (subscription != null) {
                    subscription.cancel();
                }
            }
        }
    }
}
