/*
 * Wraps one ArrayList that is used in one of two ways, depending on how it is built: as a preset
 * list of SdkInfo descriptors, or as an array-backed binary max-heap of integers. add and poll
 * keep every parent at least as large as its children and cast elements to Number, so they fit
 * only a list that holds numbers. addRaw and addAll append without reordering. The static instance
 * field is shared, but nothing here assigns it.
 */
package app.integration;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;


/**
 * List-backed container; what the list holds depends on the constructor used.
 */
public final class SdkRegistry {

    public static volatile SdkRegistry instance;

    public final ArrayList sdkItems;

    /**
     * Kind 1 gives an empty list; any other kind fills it with six SdkInfo entries, each built
     * from a label, a class-name string and either a method-name string or null. The boolean is
     * never read.
     */
    public SdkRegistry(int kind, boolean ignored) {
        switch (kind) {
            case 1:
                sdkItems = new ArrayList<>();
                return;
            default:
                sdkItems = new ArrayList<>();
                sdkItems.add(new SdkInfo("AppCenter", "com.microsoft.appcenter.AppCenter", "getSdkVersion"));
                sdkItems.add(new SdkInfo("Applovin", "com.applovin.sdk.AppLovinSdk", null));
                sdkItems.add(new SdkInfo("IronSource", "com.ironsource.mediationsdk.utils.IronSourceUtils", "getSDKVersion"));
                // This class-name argument is computed by a case-sensitive string replacement on a
                // literal.
                sdkItems.add(new SdkInfo("MTracker", kotlin.text.StringsKt.replace("com.my.tracker.MTracker", "MT", "MyT", false), null));
                sdkItems.add(new SdkInfo("Firebase", "com.google.firebase.BuildConfig", null));
                sdkItems.add(new SdkInfo("Facebook", "com.facebook.FacebookSdk", "getSdkVersion"));
                return;
        }
    }

    /**
     * Keeps the given list itself, so changes made through either reference are seen by both.
     */
    public SdkRegistry(ArrayList sdkItems) {
        this.sdkItems = sdkItems;
    }

    public SdkRegistry(int capacity) {
        sdkItems = new ArrayList<>(capacity);
    }

    public void add(int t) {
        // Only the first and last elements are compared with t; a match there skips the insertion.
        if (!sdkItems.isEmpty()) {
            // element present check
            if (((Number) sdkItems.get(0)).intValue() == t || ((Number) CollectionsKt.last(sdkItems)).intValue() == t) return;
        }
        // Sift-up: the new value starts at the end, and smaller parents move down one level until
        // a parent is at least as large. Example: heap [9,5,7], add 8: index 3, parent (4>>>1)-1 =
        // 1 holds 5, so 5 moves to index 3; the next parent is index 0, holding 9, so the loop
        // stops and the result is [9,8,7,5].
        int left = sdkItems.size();
        sdkItems.add(t);

        while (left > 0) {
            int parent = (left + 1 >>> 1) - 1;
            int elemParent = ((Number) sdkItems.get(parent)).intValue();
            if (t <= elemParent) break;
            sdkItems.set(left, elemParent);
            left = parent;
        }
        sdkItems.set(left, t);
    }

    public void addRaw(Object element) {
        sdkItems.add(element);
    }

    /**
     * Accepts an array, Collection, other Iterable or Iterator and appends its elements in order.
     * Null is ignored, an empty array adds nothing, and any other type throws
     * UnsupportedOperationException.
     */
    public void addAll(Object array) {
        if (array == null) {
            return;
        } else if (array instanceof Object[]) {
            Object[] objects = (Object[])array;
            if (objects.length > 0) {
                sdkItems.ensureCapacity(sdkItems.size() + objects.length);
                Collections.addAll(sdkItems, objects);
            }
        } else if (array instanceof Collection) {
            sdkItems.addAll((Collection) array);
        } else if (array instanceof Iterable) {
            for (Object o_ : (Iterable) array) {
                sdkItems.add(o_);
            }
        } else if (array instanceof Iterator) {
            Iterator iter = (Iterator) array;
            while(iter.hasNext()) {
                sdkItems.add(iter.next());
            }
        } else {
            throw new UnsupportedOperationException("Don\'t know how to spread " + String.valueOf(array.getClass()));
        }
    }

    /**
     * Returns the maximum and removes every copy of it from the top, restoring heap order after
     * each removal; throws NoSuchElementException when the list is empty.
     */
    public int poll() {
        if (sdkItems.size() > 0) {
            int max = ((Number) sdkItems.get(0)).intValue();

            while(!sdkItems.isEmpty() && ((Number) sdkItems.get(0)).intValue() == max) {
                // The last element replaces the root and the list shrinks by one. Example: [9,9,4]
                // becomes [4,9], which sifts to [9,4]; the top is still 9, so that copy is removed
                // too, leaving [4], and 9 is returned.
                sdkItems.set(0, CollectionsKt.last(sdkItems));
                sdkItems.remove(sdkItems.size() - 1);
                int size = sdkItems.size();
                int half = sdkItems.size() >>> 1;
                int index = 0;

                // sift the moved element down
                while(index < half) {
                    int elem = ((Number) sdkItems.get(index)).intValue();
                    // The children of index i sit at 2i+1 and 2i+2. The bound index < size/2
                    // guarantees that the left child exists, while the right child is checked
                    // against size.
                    int right = (index + 1) * 2;
                    int left = right - 1;
                    int leftElem = ((Number) sdkItems.get(left)).intValue();
                    if (right < size) {
                        int rightElem = ((Number) sdkItems.get(right)).intValue();
                        // A strictly larger right child is the only candidate for the swap; on a
                        // tie the left child is used.
                        if (rightElem > leftElem) {
                            if (rightElem > elem) {
                                sdkItems.set(index, rightElem);
                                sdkItems.set(right, elem);
                                index = right;
                                continue;
                            }
                            break;
                        }
                    }
                    if (leftElem <= elem) {
                        break;
                    }

                    sdkItems.set(index, leftElem);
                    sdkItems.set(left, elem);
                    index = left;
                }
            }
            return max;
        } else {
            throw new java.util.NoSuchElementException("Set is empty");
        }
    }


    /**
     * Returns the backing list itself, not a copy.
     */
    public List z0() {
        return sdkItems;
    }
}
