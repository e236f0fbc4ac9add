// Stand-in for io.realm.Realm of Realm Java (the served library runs only on Android's native core).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A thread's handle on the store of one configuration. As in Realm, a thread gets the same
 * instance until it has closed it as often as it got it; only one thread at a time is inside a
 * write transaction, and each commit saves the store's file.
 */
public class Realm implements Closeable {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, ObjectStore> STORES = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> OPEN = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async-transaction");
        thread.setDaemon(true);
        return thread;
    });

    private final RealmConfiguration configuration;
    private final ObjectStore store;
    private int references;

    private Realm(RealmConfiguration configuration, ObjectStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    // region [configuration]

    /**
     * Remembers the app's files directory and makes "default.realm" there the default.
     */
    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            Context application = context.getApplicationContext();
            applicationContext = application != null ? application : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized File filesDir() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return applicationContext.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        String path = configuration.getFile().getAbsolutePath();
        ObjectStore store;
        synchronized (Realm.class) {
            store = STORES.get(path);
            if (store == null) {
                // Reads the file when it exists, e.g. a licence database copied from the assets.
                store = new ObjectStore(configuration);
                STORES.put(path, store);
            }
        }
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(path);
        if (realm == null || realm.store != store) {
            realm = new Realm(configuration, store);
            open.put(path, realm);
        }
        realm.references++;
        return realm;
    }

    /**
     * Deletes the configuration's file; the next getInstance starts an empty store.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        File file = configuration.getFile();
        synchronized (Realm.class) {
            STORES.remove(file.getAbsolutePath());
        }
        new File(file.getPath() + ".tmp").delete();
        return !file.exists() || file.delete();
    }

    // endregion

    // region [transactions]

    public void beginTransaction() {
        checkOpen();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.file);
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        checkOpen();
        store.checkInTransaction();
        try {
            store.commit();
        } finally {
            store.writeLock.unlock();
        }
    }

    /**
     * Goes back to the last commit; objects read before no longer belong to the store.
     */
    public void cancelTransaction() {
        checkOpen();
        store.checkInTransaction();
        try {
            store.rollback();
        } finally {
            store.writeLock.unlock();
        }
    }

    /**
     * Runs the transaction on a background thread, then calls onSuccess on the calling thread's
     * looper (the main looper when it has none). A failed transaction is cancelled and its
     * exception is thrown on that looper, as Realm does without an error callback.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Looper looper = Looper.myLooper();
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        ASYNC.execute(() -> {
            Realm realm = Realm.getInstance(configuration);
            try {
                realm.beginTransaction();
                transaction.execute(realm);
                realm.commitTransaction();
            } catch (RuntimeException e) {
                if (realm.store.writeLock.isHeldByCurrentThread()) {
                    realm.cancelTransaction();
                }
                handler.post(() -> {
                    throw new IllegalStateException("Async transaction failed", e);
                });
                return;
            } finally {
                realm.close();
            }
            if (onSuccess != null) {
                handler.post(onSuccess::onSuccess);
            }
        });
    }

    // endregion

    // region [objects]

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    /**
     * Stores a deep copy of the object (through its links and lists), replacing the stored
     * object with the same primary key. Returns the stored object.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkHasPrimaryKey(object);
        return (E) store.copyIn(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkOpen();
        store.checkInTransaction();
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            checkHasPrimaryKey(object);
            stored.add((E) store.copyIn(object, done));
        }
        return stored;
    }

    /**
     * A detached deep copy of a stored object: changing it does not change the store.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        checkManaged(realmObject);
        return (E) ObjectStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E realmObject : realmObjects) {
            checkManaged(realmObject);
            copies.add((E) ObjectStore.copyOut(realmObject, done));
        }
        return copies;
    }

    // endregion

    /**
     * When the thread has closed the instance as often as it got it, an open transaction is
     * cancelled and the next getInstance gives a new instance.
     */
    @Override
    public void close() {
        if (references <= 0) {
            return;
        }
        references--;
        if (references == 0) {
            OPEN.get().remove(store.file.getAbsolutePath(), this);
            if (store.writeLock.isHeldByCurrentThread()) {
                store.rollback();
                store.writeLock.unlock();
            }
        }
    }

    private void checkOpen() {
        if (references <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkManaged(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!store.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    private static void checkHasPrimaryKey(Object object) {
        if (ObjectStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
    }

    /**
     * Work done inside one write transaction.
     */
    public interface Transaction {

        void execute(Realm realm);

        /**
         * Called after the transaction has been committed.
         */
        interface OnSuccess {
            void onSuccess();
        }
    }
}
