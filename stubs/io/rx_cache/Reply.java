/* Stand-in for RxCache (io.rx_cache), which is not served by any registry: the wrapper a cached
 * call answers with; it holds the data. */
package io.rx_cache;

public final class Reply<T> {

    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Reply{data=" + data + "}";
    }
}
