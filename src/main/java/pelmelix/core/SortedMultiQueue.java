/*
 * Priority queue built on a TreeMap whose keys are elements under the given comparator. Elements
 * that compare equal share one LinkedList bucket and leave in insertion order, while dequeue
 * always serves the smallest key first. Every method is synchronized on the instance.
 */
package pelmelix.core;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.TreeMap;

public class SortedMultiQueue<T> {
    private TreeMap<T, LinkedList<T>> buckets = null;

    public SortedMultiQueue(Comparator<T> comparator) {
        buckets = new TreeMap<T, LinkedList<T>>(comparator);
    }

    private LinkedList<T> newBucket() {
        return new LinkedList<T>();
    }

    public synchronized void enqueue(T elem) {
        // The lookup goes through the comparator, so an equal element joins the bucket keyed by
        // the first such element.
        LinkedList<T> bucket = buckets.get(elem);
        if (bucket == null) {
            bucket = newBucket();
            buckets.put(elem, bucket);
        }

        bucket.addLast(elem);
    }

    public synchronized boolean isEmpty() {
        return buckets.isEmpty();
    }

    public synchronized T dequeue() {
        T key;
        if (isEmpty()) {
            return null;
        }

        key = buckets.firstKey();
        LinkedList<T> bucket = buckets.get(key);
        T val = bucket.poll();
        // Emptied buckets are removed, so isEmpty holds exactly when no elements remain.
        if (bucket.size() <= 0) {
            buckets.remove(key);
        }

        return val;
    }

    public synchronized void clear() {
        buckets.clear();
    }
}
