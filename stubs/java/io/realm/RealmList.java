// Stand-in for io.realm.RealmList of Realm Java (the served library runs only on Android's native core).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list field of a model. In a stored object it holds stored objects; objects added to it inside
 * a transaction are stored at commit.
 */
public class RealmList<E> extends AbstractList<E> {

    private final List<E> elements = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, E element) {
        elements.add(index, element);
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        return elements.set(index, element);
    }

    @Override
    public E remove(int index) {
        modCount++;
        return elements.remove(index);
    }
}
