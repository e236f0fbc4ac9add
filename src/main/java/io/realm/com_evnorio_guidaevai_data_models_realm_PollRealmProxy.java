/*
 * Maps the persisted Poll model onto a Realm table row, so that a managed Poll reads and writes
 * its fields straight from the underlying object rather than from Java fields. PollColumnInfo
 * resolves the column key of each of the eight properties against the live schema, and every
 * accessor goes through the row held in proxyState using those keys. The static methods move data
 * into the realm from a JSONObject, a JsonReader stream, unmanaged Poll instances or an iterator
 * of them. Each recurses into the PollQuestion proxy for the questionList link and shares an
 * identity cache so that each source object is handled once. createDetachedCopy goes the other
 * way, building unmanaged copies down to a depth limit. Every path that constructs a proxy must
 * first fill the thread-local BaseRealm.objectContext, from which the instance takes its realm,
 * row and column keys; some of those paths clear it afterwards in a finally block.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Poll so a managed instance can be passed anywhere a Poll is expected, while every
 * realmGet$/realmSet$ override below redirects field access to the table row instead of the
 * inherited Java fields.
 */
public class com_evnorio_guidaevai_data_models_realm_PollRealmProxy extends com.evnorio.guidaevai.data.models.realm.Poll
    implements RealmObjectProxy, com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface {

    /**
     * Column keys for the eight persisted Poll properties, looked up by property name in the
     * "Poll" object schema; each accessor and static writer indexes the row with one of these
     * longs.
     */
    static final class PollColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; the update paths pass it to findFirstLong and
         * nativeFindFirstInt to locate an existing row by id.
         */
        long idColKey;
        long nameColKey;
        long endDatetimeColKey;
        long numberQuestionsColKey;
        long numberQuestionsToExtractColKey;
        long activeColKey;
        /**
         * Key of the link-list column holding PollQuestion references; it is read as an OsList
         * rather than as a scalar value.
         */
        long questionListColKey;
        long hasRandomQuestionsColKey;

        /**
         * The 8 passed to super matches the eight addColumnDetails calls below; each call records
         * the column's details and returns the key for that property name, in schema order.
         */
        PollColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Poll");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.endDatetimeColKey = addColumnDetails("endDatetime", "endDatetime", objectSchemaInfo);
            this.numberQuestionsColKey = addColumnDetails("numberQuestions", "numberQuestions", objectSchemaInfo);
            this.numberQuestionsToExtractColKey = addColumnDetails("numberQuestionsToExtract", "numberQuestionsToExtract", objectSchemaInfo);
            this.activeColKey = addColumnDetails("active", "active", objectSchemaInfo);
            this.questionListColKey = addColumnDetails("questionList", "questionList", objectSchemaInfo);
            this.hasRandomQuestionsColKey = addColumnDetails("hasRandomQuestions", "hasRandomQuestions", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info: the base constructor carries over the shared state
         * with the given mutability, then copy(src, this) transfers the eight Poll-specific keys
         * that the base class does not know about.
         */
        PollColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Realm's base class calls this to clone the column info; it routes to the copy
         * constructor so the subclass keys survive the clone.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PollColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to PollColumnInfo, so passing any other ColumnInfo subclass
         * raises ClassCastException before a key is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PollColumnInfo src = (PollColumnInfo) rawSrc;
            final PollColumnInfo dst = (PollColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.endDatetimeColKey = src.endDatetimeColKey;
            dst.numberQuestionsColKey = src.numberQuestionsColKey;
            dst.numberQuestionsToExtractColKey = src.numberQuestionsToExtractColKey;
            dst.activeColKey = src.activeColKey;
            dst.questionListColKey = src.questionListColKey;
            dst.hasRandomQuestionsColKey = src.hasRandomQuestionsColKey;
        }
    }

    /**
     * Built once when the class loads and shared by all instances; it describes what the Poll
     * table should look like, not what an open realm actually contains.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context; until then it is null and
     * any accessor would fail on dereference.
     */
    private PollColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this instance; its null
     * state is the signal that the object context has not been injected yet.
     */
    private ProxyState<com.evnorio.guidaevai.data.models.realm.Poll> proxyState;
    /**
     * Cached wrapper returned by realmGet$questionList, created lazily on the first call and
     * reused afterwards so callers share one list instance.
     */
    private RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> questionListRealmList;

    /**
     * Marks construction finished, after which every setter stops taking its under-construction
     * branch; proxyState must already be non-null here, and it is supplied by
     * realm$injectObjectContext from the thread-local object context that the creating methods in
     * this class fill before calling new.
     */
    com_evnorio_guidaevai_data_models_realm_PollRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local creation context into this instance; the null check makes it run at
     * most once, so a second call cannot swap in a different row or realm.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context holds whatever the creating caller stored with objectContext.set, such as
        // the row found by primary key; reading it outside such a window would give this proxy no
        // valid row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PollColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.evnorio.guidaevai.data.models.realm.Poll>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write their values; the
        // creating methods in this class pass false, so those writes are skipped and the row keeps
        // the values already stored in it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm is still usable before touching the row, then reads the primary key column
     * as a long.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, so the cast keeps only the low 32 bits; a value such as
        // 4294967297 would come back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * During construction it returns silently, because the id was already fixed when the row was
     * created with its primary key; after construction every call throws, even when the value
     * equals the current id.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at this point
            return;
        }

        // This is the primary key
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so on a closed or invalid realm the caller sees that failure
        // instead of the primary key message.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the name column through the cached column key; a null cell comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * During construction the value is written only when acceptDefaultValue is set, through the
     * table-level setter with its final argument true, marking it as a default-value write; after
     * construction it goes through the row with a validity check.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The name column is not required in the schema, so null is stored as a real null cell
            // rather than rejected.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.nameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.nameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        // Past construction every write requires a valid realm, so writes on a closed or deleted
        // object fail here.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    /**
     * Checks for a null cell first and returns null, so the date is only read from cells that hold
     * a value.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$endDatetime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endDatetimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.endDatetimeColKey);
    }

    /**
     * Same construction and post-construction split as the name setter; a null Date clears the
     * cell because endDatetime is an optional column.
     */
    public void realmSet$endDatetime(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.endDatetimeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.endDatetimeColKey, row$realm.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endDatetimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.endDatetimeColKey, (java.util.Date) value);
        }
    }

    /**
     * Reads the stored long and narrows it to int, keeping the low 32 bits.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$numberQuestions() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberQuestionsColKey);
    }

    /**
     * No null branch is needed because the value is a primitive int and the column is required;
     * during construction the write is dropped unless default values are accepted.
     */
    public void realmSet$numberQuestions(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.numberQuestionsColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.numberQuestionsColKey, value);
    }

    /**
     * Same read path as numberQuestions, against its own column key.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$numberQuestionsToExtract() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberQuestionsToExtractColKey);
    }

    /**
     * Mirrors the numberQuestions setter; the int widens to long for storage without loss.
     */
    public void realmSet$numberQuestionsToExtract(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.numberQuestionsToExtractColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.numberQuestionsToExtractColKey, value);
    }

    /**
     * Boolean read of a required column, so there is no null case to handle.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activeColKey);
    }

    /**
     * Default-value write during construction only when accepted, otherwise a checked row write.
     */
    public void realmSet$active(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.activeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.activeColKey, value);
    }

    /**
     * Returns a live list backed by the row's OsList; because the wrapper reads through to the
     * stored list, the cached instance stays current after later changes to the row.
     */
    @Override
    public RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> realmGet$questionList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (questionListRealmList != null) {
            return questionListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.questionListColKey);
            questionListRealmList = new RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion>(com.evnorio.guidaevai.data.models.realm.PollQuestion.class, osList, proxyState.getRealm$realm());
            return questionListRealmList;
        }
    }

    /**
     * During construction an unmanaged input list is first rebuilt so that every non-null
     * unmanaged PollQuestion is copied into the realm, since only managed objects can be linked;
     * afterwards control falls through to the same list-writing code used after construction.
     */
    public void realmSet$questionList(RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Callers such as the JSON import add questionList to the excluded fields when they
            // fill the list themselves, so this setter leaves it alone during construction.
            if (proxyState.getExcludeFields$realm().contains("questionList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // The cast requires a typed Realm; copyToRealm is then used to turn each unmanaged
                // item into a managed one. Items that are already managed and null entries are
                // passed through unchanged.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> original = value;
                value = new RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion>();
                for (com.evnorio.guidaevai.data.models.realm.PollQuestion item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.questionListColKey);
        // The value computed here is replaced in both branches below before it is used.
        int objects = (value != null) ? value.size() : 0;
        // Equal lengths overwrite slots in place: old [a,b,c] with new [x,y,z] gives setRow at 0,
        // 1 and 2. Any other length, or null, clears the list and appends: old three items with
        // new [x,y] ends as [x,y], and null ends as an empty list.
        if (value != null && value.size() == osList.size()) {
        // For lists of equal lengths, we need to set each element directly
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.evnorio.guidaevai.data.models.realm.PollQuestion linkedObject = value.get(i);
                // checkValidObject runs before the cast to RealmObjectProxy on the next line,
                // which needs a managed proxy so its row's object key can be stored in the link
                // list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
        // Clearing happens before the null check, so a null value leaves the stored list empty
        // rather than unchanged.
        osList.removeAll();

            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.evnorio.guidaevai.data.models.realm.PollQuestion linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the required boolean column after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hasRandomQuestions() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasRandomQuestionsColKey);
    }

    /**
     * Same pattern as the active setter, writing to the hasRandomQuestions column.
     */
    public void realmSet$hasRandomQuestions(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.hasRandomQuestionsColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasRandomQuestionsColKey, value);
    }

    /**
     * Describes the expected Poll table: eight persisted properties and no computed ones. The
     * three booleans after each type are primary key, indexed and required, so id is an indexed,
     * required primary key, name and endDatetime may be null, and the counts and flags are
     * required. questionList links to the PollQuestion class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Poll", 8, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("endDatetime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("numberQuestions", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("numberQuestionsToExtract", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("active", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("questionList", RealmFieldType.LIST, "PollQuestion");
        builder.addPersistedProperty("hasRandomQuestions", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built at class load; every call returns the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the realm's actual schema, which is what the accessors use,
     * as opposed to the expected schema above.
     */
    public static PollColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PollColumnInfo(schemaInfo);
    }

    /**
     * With update true, an existing row with the JSON id is reused and only the keys present in
     * the JSON are written onto it. Otherwise a new object is created with that id. Keys absent
     * from the JSON leave fields untouched, an explicit null on a required field throws
     * IllegalArgumentException, and questionList items are created or updated recursively with the
     * same flag.
     */
    @SuppressWarnings("cast")
    public static com.evnorio.guidaevai.data.models.realm.Poll createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the one field that can be excluded, questionList, which is the only link field
        // in this model.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.evnorio.guidaevai.data.models.realm.Poll obj = null;
        if (update) {
            Table table = realm.getTable(com.evnorio.guidaevai.data.models.realm.Poll.class);
            PollColumnInfo columnInfo = (PollColumnInfo) realm.getSchema().getColumnInfo(com.evnorio.guidaevai.data.models.realm.Poll.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for a missing key as well as for JSON null, so without a
            // usable id no lookup happens and creation below reports the missing or null key.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled with acceptDefaultValue false and no exclusions for
                    // exactly the duration of the constructor; the finally block clears it so the
                    // thread-local cannot leak into the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.evnorio.guidaevai.data.models.realm.Poll.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_evnorio_guidaevai_data_models_realm_PollRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding questionList keeps object creation from filling that field during
            // construction, since the array is read and linked below.
            if (json.has("questionList")) {
                excludeFields.add("questionList");
            }
            // A missing id key throws, while an explicit null id is passed to object creation as a
            // null primary key value.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_evnorio_guidaevai_data_models_realm_PollRealmProxy) realm.createObjectInternal(com.evnorio.guidaevai.data.models.realm.Poll.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_evnorio_guidaevai_data_models_realm_PollRealmProxy) realm.createObjectInternal(com.evnorio.guidaevai.data.models.realm.Poll.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here existing and newly created objects are filled the same way, through the proxy
        // setters after construction has finished.
        final com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface objProxy = (com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("endDatetime")) {
            if (json.isNull("endDatetime")) {
                objProxy.realmSet$endDatetime(null);
            } else {
                // Accepts either a date string parsed by JsonUtils.stringToDate or a number taken
                // as epoch milliseconds, so 0 becomes the start of the epoch.
                Object timestamp = json.get("endDatetime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$endDatetime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$endDatetime(new Date(json.getLong("endDatetime")));
                }
            }
        }
        // A missing key leaves the current value in place, while an explicit JSON null is rejected
        // because the column is required and the field is a primitive.
        if (json.has("numberQuestions")) {
            if (json.isNull("numberQuestions")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'numberQuestions' to null.");
            } else {
                objProxy.realmSet$numberQuestions((int) json.getInt("numberQuestions"));
            }
        }
        if (json.has("numberQuestionsToExtract")) {
            if (json.isNull("numberQuestionsToExtract")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'numberQuestionsToExtract' to null.");
            } else {
                objProxy.realmSet$numberQuestionsToExtract((int) json.getInt("numberQuestionsToExtract"));
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                objProxy.realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        // A JSON null clears the stored links through the setter; an array replaces them
        // completely.
        if (json.has("questionList")) {
            if (json.isNull("questionList")) {
                objProxy.realmSet$questionList(null);
            } else {
                // The list is cleared first, then each array element becomes a PollQuestion
                // through that class's JSON import with the same update flag, appended in array
                // order; an empty array therefore leaves the list empty.
                objProxy.realmGet$questionList().clear();
                JSONArray array = json.getJSONArray("questionList");
                for (int i = 0; i < array.length(); i++) {
                    com.evnorio.guidaevai.data.models.realm.PollQuestion item = io.realm.com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$questionList().add(item);
                }
            }
        }
        if (json.has("hasRandomQuestions")) {
            if (json.isNull("hasRandomQuestions")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasRandomQuestions' to null.");
            } else {
                objProxy.realmSet$hasRandomQuestions((boolean) json.getBoolean("hasRandomQuestions"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a fresh unmanaged Poll, then copies it into the realm in a single
     * step. Unknown keys are skipped, nulls on required fields throw, and the id must appear
     * somewhere in the object; that is checked only after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static com.evnorio.guidaevai.data.models.realm.Poll createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final com.evnorio.guidaevai.data.models.realm.Poll obj = new com.evnorio.guidaevai.data.models.realm.Poll();
        final com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface objProxy =  (com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, leaving the reader positioned after
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set after the value is read, so an id key with a null value never reaches this
                // line; the throw above happens first.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("endDatetime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endDatetime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A negative number is read and dropped: -1 leaves endDatetime as the
                    // unmanaged Poll already had it, while 0 and above become a Date at that many
                    // milliseconds.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$endDatetime(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or a number is read as a string and parsed as a
                    // date.
                    objProxy.realmSet$endDatetime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("numberQuestions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'numberQuestions' to null.");
                } else {
                    objProxy.realmSet$numberQuestions((int) reader.nextInt());
                }
            } else if (name.equals("numberQuestionsToExtract")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'numberQuestionsToExtract' to null.");
                } else {
                    objProxy.realmSet$numberQuestionsToExtract((int) reader.nextInt());
                }
            } else if (name.equals("active")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
                } else {
                    objProxy.realmSet$active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("questionList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$questionList(null);
                } else {
                    // An empty list is installed before reading, so the appended items land on the
                    // Poll's own list; each element is read by the PollQuestion stream import on
                    // the same reader.
                    objProxy.realmSet$questionList(new RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.evnorio.guidaevai.data.models.realm.PollQuestion item = io.realm.com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$questionList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hasRandomQuestions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasRandomQuestions' to null.");
                } else {
                    objProxy.realmSet$hasRandomQuestions((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised names have their values skipped, whatever their type, so the reader
                // stays aligned with the next key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject so the reader has finished the object even when the key was
        // missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged instance built above is copied into the realm, and the returned managed
        // object is what the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an already existing row in a new proxy, filling the thread-local context only around
     * the constructor call and clearing it afterwards.
     */
    private static com_evnorio_guidaevai_data_models_realm_PollRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.evnorio.guidaevai.data.models.realm.Poll.class), false, Collections.<String>emptyList());
        io.realm.com_evnorio_guidaevai_data_models_realm_PollRealmProxy obj = new io.realm.com_evnorio_guidaevai_data_models_realm_PollRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the input unchanged when it is a live, unfrozen proxy of this same realm path,
     * throws when it belongs to a realm on another thread, and reuses an earlier result from the
     * cache. Otherwise, with update true and an existing row for the id, it updates that row; in
     * every other case it creates a new object through copy.
     */
    public static com.evnorio.guidaevai.data.models.realm.Poll copyOrUpdate(Realm realm, PollColumnInfo columnInfo, com.evnorio.guidaevai.data.models.realm.Poll object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Thread ids are compared before paths, so an object from another thread fails
                // even when it comes from the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm, so no copy is made;
                // frozen objects skip this whole block and are always copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results and is shared by the recursive
        // PollQuestion calls, so each source is copied once and reference cycles terminate.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evnorio.guidaevai.data.models.realm.Poll) cachedRealmObject;
        }

        com.evnorio.guidaevai.data.models.realm.Poll realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.evnorio.guidaevai.data.models.realm.Poll.class);
            long pkColumnKey = columnInfo.idColKey;
            // The lookup uses the source object's id, read through the proxy interface whether the
            // source is managed or not.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evnorio_guidaevai_data_models_realm_PollRealmProxy();
                    // Caching the proxy before update runs means any nested reference back to this
                    // source resolves to the existing row instead of starting another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No matching row turns the update into a plain copy, but the original update flag
                // is still passed on so list items can be updated by id.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding all scalar fields at once, wraps it in a proxy and caches it, and
     * only then links the questionList items, copying or updating each one recursively.
     */
    public static com.evnorio.guidaevai.data.models.realm.Poll copy(Realm realm, PollColumnInfo columnInfo, com.evnorio.guidaevai.data.models.realm.Poll newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evnorio.guidaevai.data.models.realm.Poll) cachedRealmObject;
        }

        com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface unmanagedSource = (com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) newObject;

        Table table = realm.getTable(com.evnorio.guidaevai.data.models.realm.Poll.class);
        // The builder collects the values and the import flags and writes them when
        // createNewObject is called below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addDate(columnInfo.endDatetimeColKey, unmanagedSource.realmGet$endDatetime());
        builder.addInteger(columnInfo.numberQuestionsColKey, unmanagedSource.realmGet$numberQuestions());
        builder.addInteger(columnInfo.numberQuestionsToExtractColKey, unmanagedSource.realmGet$numberQuestionsToExtract());
        builder.addBoolean(columnInfo.activeColKey, unmanagedSource.realmGet$active());
        builder.addBoolean(columnInfo.hasRandomQuestionsColKey, unmanagedSource.realmGet$hasRandomQuestions());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is created with default values ignored, so it reflects exactly what the
        // builder wrote.
        io.realm.com_evnorio_guidaevai_data_models_realm_PollRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> questionListList = unmanagedSource.realmGet$questionList();
        // A null source list leaves the new object's list as it was created; a non-null one is
        // copied item by item in order.
        if (questionListList != null) {
            RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> questionListManagedCopy = realmObjectCopy.realmGet$questionList();
            // Clearing before adding means the managed list ends with exactly the source's items,
            // whatever the row held at creation.
            questionListManagedCopy.clear();
            for (int i = 0; i < questionListList.size(); i++) {
                com.evnorio.guidaevai.data.models.realm.PollQuestion questionListItem = questionListList.get(i);
                // Items already copied earlier in this operation are linked to their existing
                // managed copies rather than copied a second time.
                com.evnorio.guidaevai.data.models.realm.PollQuestion cachequestionList = (com.evnorio.guidaevai.data.models.realm.PollQuestion) cache.get(questionListItem);
                if (cachequestionList != null) {
                    questionListManagedCopy.add(cachequestionList);
                } else {
                    // Uncached items go through PollQuestion's copyOrUpdate with the same update
                    // flag, cache and flags, so nested objects follow the same rules as this one.
                    questionListManagedCopy.add(io.realm.com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxy.copyOrUpdate(realm, (io.realm.com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxy.PollQuestionColumnInfo) realm.getSchema().getColumnInfo(com.evnorio.guidaevai.data.models.realm.PollQuestion.class), questionListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one Poll into the table without creating proxies and returns its object key. A live
     * proxy of the same realm path returns its own key unchanged. An id already present in the
     * table raises the duplicate primary key exception; otherwise a new row is created with that
     * id and the remaining fields are written by native calls.
     */
    public static long insert(Realm realm, com.evnorio.guidaevai.data.models.realm.Poll object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null
                && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.evnorio.guidaevai.data.models.realm.Poll.class);
        long tableNativePtr = table.getNativePtr();
        PollColumnInfo columnInfo = (PollColumnInfo) realm.getSchema().getColumnInfo(com.evnorio.guidaevai.data.models.realm.Poll.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // realmGet$id returns an int, so the boxed value here is never null and the lookup below
        // always runs.
        Object primaryKeyValue = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$id());
        }
        // A match means the id is already taken, which this method treats as an error;
        // insertOrUpdate is the variant that reuses the existing row instead.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the list is written, so later lookups in this call tree,
        // including the recursive PollQuestion inserts sharing this map, reuse this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$name();
        // Null name and date are simply not written, so the new row keeps whatever it holds at
        // creation for those columns.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        java.util.Date realmGet$endDatetime = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$endDatetime();
        if (realmGet$endDatetime != null) {
            // Dates are stored as their millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDatetimeColKey, rowIndex, realmGet$endDatetime.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.numberQuestionsColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$numberQuestions(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numberQuestionsToExtractColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$numberQuestionsToExtract(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$active(), false);

        RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> realmGet$questionList = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$questionList();
        if (realmGet$questionList != null) {
            // The list of a newly created row starts empty, so items are appended in source order
            // without clearing.
            OsList questionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionListColKey);
            for (com.evnorio.guidaevai.data.models.realm.PollQuestion questionListItem : realmGet$questionList) {
                // The cache maps source objects to object keys; only uncached items are inserted,
                // and the returned key is what gets linked.
                Long cacheItemIndexquestionList = cache.get(questionListItem);
                if (cacheItemIndexquestionList == null) {
                    cacheItemIndexquestionList = io.realm.com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxy.insert(realm, questionListItem, cache);
                }
                questionListOsList.addRow(cacheItemIndexquestionList);
            }
        }
        // Written last, after the list, but it only touches its own column, so the order does not
        // affect the result.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRandomQuestionsColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$hasRandomQuestions(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert over an iterator: it resolves the table, column keys and native pointer
     * once, then applies the single-object steps to every element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evnorio.guidaevai.data.models.realm.Poll.class);
        long tableNativePtr = table.getNativePtr();
        PollColumnInfo columnInfo = (PollColumnInfo) realm.getSchema().getColumnInfo(com.evnorio.guidaevai.data.models.realm.Poll.class);
        long pkColumnKey = columnInfo.idColKey;
        com.evnorio.guidaevai.data.models.realm.Poll object = null;
        while (objects.hasNext()) {
            object = (com.evnorio.guidaevai.data.models.realm.Poll) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice in
            // the iterator is inserted once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null
                        && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live proxy of this realm is recorded with its own key and skipped,
                        // instead of being returned as in the single-object form.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$id());
                } else {
                    // As in the single form, an existing row with this id raises the duplicate
                    // primary key exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                java.util.Date realmGet$endDatetime = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$endDatetime();
                if (realmGet$endDatetime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDatetimeColKey, rowIndex, realmGet$endDatetime.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.numberQuestionsColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$numberQuestions(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numberQuestionsToExtractColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$numberQuestionsToExtract(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$active(), false);

                RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> realmGet$questionList = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$questionList();
                if (realmGet$questionList != null) {
                    OsList questionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionListColKey);
                    for (com.evnorio.guidaevai.data.models.realm.PollQuestion questionListItem : realmGet$questionList) {
                        Long cacheItemIndexquestionList = cache.get(questionListItem);
                        if (cacheItemIndexquestionList == null) {
                            cacheItemIndexquestionList = io.realm.com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxy.insert(realm, questionListItem, cache);
                        }
                        questionListOsList.addRow(cacheItemIndexquestionList);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRandomQuestionsColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$hasRandomQuestions(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused rather than rejected, and every
     * field is overwritten: null name and date are written as nulls so stale values on a reused
     * row do not survive.
     */
    public static long insertOrUpdate(Realm realm, com.evnorio.guidaevai.data.models.realm.Poll object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null
                && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.evnorio.guidaevai.data.models.realm.Poll.class);
        long tableNativePtr = table.getNativePtr();
        PollColumnInfo columnInfo = (PollColumnInfo) realm.getSchema().getColumnInfo(com.evnorio.guidaevai.data.models.realm.Poll.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only when no row has this id is a new one created; otherwise the found row is
            // written over.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Explicitly clearing the cell matters for a reused row, which may still hold an older
            // name.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        java.util.Date realmGet$endDatetime = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$endDatetime();
        if (realmGet$endDatetime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDatetimeColKey, rowIndex, realmGet$endDatetime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDatetimeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.numberQuestionsColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$numberQuestions(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numberQuestionsToExtractColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$numberQuestionsToExtract(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$active(), false);

        // The list is opened on the row before the size comparison, since an existing row may
        // already hold links.
        OsList questionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionListColKey);
        RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> realmGet$questionList = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$questionList();
        // Equal sizes overwrite each slot with setRow; for example, two stored links and two new
        // items give setRow at 0 and 1. A null source or a different size clears the list and
        // appends, so null leaves it empty and three items replace two.
        if (realmGet$questionList != null && realmGet$questionList.size() == questionListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objectCount = realmGet$questionList.size();
            for (int i = 0; i < objectCount; i++) {
                com.evnorio.guidaevai.data.models.realm.PollQuestion questionListItem = realmGet$questionList.get(i);
                Long cacheItemIndexquestionList = cache.get(questionListItem);
                if (cacheItemIndexquestionList == null) {
                    // Uncached items are inserted or updated recursively, and the returned key is
                    // what the slot points to.
                    cacheItemIndexquestionList = io.realm.com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxy.insertOrUpdate(realm, questionListItem, cache);
                }
                questionListOsList.setRow(i, cacheItemIndexquestionList);
            }
        } else {
            questionListOsList.removeAll();
            if (realmGet$questionList != null) {
                for (com.evnorio.guidaevai.data.models.realm.PollQuestion questionListItem : realmGet$questionList) {
                    Long cacheItemIndexquestionList = cache.get(questionListItem);
                    if (cacheItemIndexquestionList == null) {
                        cacheItemIndexquestionList = io.realm.com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxy.insertOrUpdate(realm, questionListItem, cache);
                    }
                    questionListOsList.addRow(cacheItemIndexquestionList);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRandomQuestionsColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$hasRandomQuestions(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: it resolves table state once and applies the single-object
     * steps to each element not yet cached, recording live same-realm proxies by their existing
     * key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evnorio.guidaevai.data.models.realm.Poll.class);
        long tableNativePtr = table.getNativePtr();
        PollColumnInfo columnInfo = (PollColumnInfo) realm.getSchema().getColumnInfo(com.evnorio.guidaevai.data.models.realm.Poll.class);
        long pkColumnKey = columnInfo.idColKey;
        com.evnorio.guidaevai.data.models.realm.Poll object = null;
        while (objects.hasNext()) {
            object = (com.evnorio.guidaevai.data.models.realm.Poll) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null
                        && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A missing id creates a new row; an existing id reuses the row, and all
                    // fields below overwrite it.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                java.util.Date realmGet$endDatetime = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$endDatetime();
                if (realmGet$endDatetime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDatetimeColKey, rowIndex, realmGet$endDatetime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endDatetimeColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.numberQuestionsColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$numberQuestions(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numberQuestionsToExtractColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$numberQuestionsToExtract(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$active(), false);

                OsList questionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionListColKey);
                RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> realmGet$questionList = ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$questionList();
                // The same equal-size rule as the single form: in-place setRow for matching
                // lengths, otherwise clear and append.
                if (realmGet$questionList != null && realmGet$questionList.size() == questionListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectCount = realmGet$questionList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.evnorio.guidaevai.data.models.realm.PollQuestion questionListItem = realmGet$questionList.get(i);
                        Long cacheItemIndexquestionList = cache.get(questionListItem);
                        if (cacheItemIndexquestionList == null) {
                            cacheItemIndexquestionList = io.realm.com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxy.insertOrUpdate(realm, questionListItem, cache);
                        }
                        questionListOsList.setRow(i, cacheItemIndexquestionList);
                    }
                } else {
                    questionListOsList.removeAll();
                    if (realmGet$questionList != null) {
                        for (com.evnorio.guidaevai.data.models.realm.PollQuestion questionListItem : realmGet$questionList) {
                            Long cacheItemIndexquestionList = cache.get(questionListItem);
                            if (cacheItemIndexquestionList == null) {
                                cacheItemIndexquestionList = io.realm.com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxy.insertOrUpdate(realm, questionListItem, cache);
                            }
                            questionListOsList.addRow(cacheItemIndexquestionList);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRandomQuestionsColKey, rowIndex, ((com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) object).realmGet$hasRandomQuestions(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Poll, following questionList links up to maxDepth.
     * Depth starts at the caller's currentDepth and grows by one for each list level. The cache
     * records the shallowest depth at which each source was copied, so shared objects are reused
     * or refilled when reached by a shorter path.
     */
    public static com.evnorio.guidaevai.data.models.realm.Poll createDetachedCopy(com.evnorio.guidaevai.data.models.realm.Poll realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null source, nothing is copied and null stands in for
        // the object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evnorio.guidaevai.data.models.realm.Poll unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.evnorio.guidaevai.data.models.realm.Poll();
            // The new copy is cached before its fields and children are filled, so a reference
            // cycle back to this Poll returns the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A previous copy made at the same or a shallower depth already reaches at least
                // as deep, so it is returned as is. For example, with maxDepth 2, a Poll first
                // copied at depth 1 and met again at depth 2 is reused.
                return (com.evnorio.guidaevai.data.models.realm.Poll) cachedObject.object;
            }
            // Reached only when this visit is shallower than the cached one; the same instance is
            // refilled so that its list can extend further. For example, first met at depth 2 with
            // a null list, then met at depth 1, it now gets its items.
            unmanagedObject = (com.evnorio.guidaevai.data.models.realm.Poll) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface unmanagedCopy = (com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) unmanagedObject;
        com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface realmSource = (com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$endDatetime(realmSource.realmGet$endDatetime());
        unmanagedCopy.realmSet$numberQuestions(realmSource.realmGet$numberQuestions());
        unmanagedCopy.realmSet$numberQuestionsToExtract(realmSource.realmGet$numberQuestionsToExtract());
        unmanagedCopy.realmSet$active(realmSource.realmGet$active());

        // Deep copy of questionList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$questionList(null);
        } else {
            RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> managedquestionListList = realmSource.realmGet$questionList();
            RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> unmanagedquestionListList = new RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion>();
            // The empty list is attached before filling, so the unmanaged copy ends up holding the
            // same instance that receives the items.
            unmanagedCopy.realmSet$questionList(unmanagedquestionListList);
            int nextDepth = currentDepth + 1;
            int size = managedquestionListList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied by PollQuestion's detached copy at the next depth with the
                // shared cache; an item past the limit is added as null.
                com.evnorio.guidaevai.data.models.realm.PollQuestion item = io.realm.com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxy.createDetachedCopy(managedquestionListList.get(i), nextDepth, maxDepth, cache);
                unmanagedquestionListList.add(item);
            }
        }
        unmanagedCopy.realmSet$hasRandomQuestions(realmSource.realmGet$hasRandomQuestions());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject in one builder pass and
     * returns the same managed object. List items come from the cache when present, otherwise from
     * a recursive copyOrUpdate that always updates by id.
     */
    static com.evnorio.guidaevai.data.models.realm.Poll update(Realm realm, PollColumnInfo columnInfo, com.evnorio.guidaevai.data.models.realm.Poll realmObject, com.evnorio.guidaevai.data.models.realm.Poll newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface realmObjectTarget = (com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) realmObject;
        com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface realmObjectSource = (com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface) newObject;
        Table table = realm.getTable(com.evnorio.guidaevai.data.models.realm.Poll.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written with the value it already has, since the row was found by this id.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addDate(columnInfo.endDatetimeColKey, realmObjectSource.realmGet$endDatetime());
        builder.addInteger(columnInfo.numberQuestionsColKey, realmObjectSource.realmGet$numberQuestions());
        builder.addInteger(columnInfo.numberQuestionsToExtractColKey, realmObjectSource.realmGet$numberQuestionsToExtract());
        builder.addBoolean(columnInfo.activeColKey, realmObjectSource.realmGet$active());

        RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> questionListList = realmObjectSource.realmGet$questionList();
        // A null source list writes an empty list, so the row's existing links are removed rather
        // than kept.
        if (questionListList != null) {
            RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion> questionListManagedCopy = new RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion>();
            for (int i = 0; i < questionListList.size(); i++) {
                com.evnorio.guidaevai.data.models.realm.PollQuestion questionListItem = questionListList.get(i);
                com.evnorio.guidaevai.data.models.realm.PollQuestion cachequestionList = (com.evnorio.guidaevai.data.models.realm.PollQuestion) cache.get(questionListItem);
                if (cachequestionList != null) {
                    questionListManagedCopy.add(cachequestionList);
                } else {
                    // Items not yet handled in this operation are copied or updated with update
                    // fixed to true, whatever the caller's flag was.
                    questionListManagedCopy.add(io.realm.com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxy.copyOrUpdate(realm, (io.realm.com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxy.PollQuestionColumnInfo) realm.getSchema().getColumnInfo(com.evnorio.guidaevai.data.models.realm.PollQuestion.class), questionListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.questionListColKey, questionListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.questionListColKey, new RealmList<com.evnorio.guidaevai.data.models.realm.PollQuestion>());
        }
        builder.addBoolean(columnInfo.hasRandomQuestionsColKey, realmObjectSource.realmGet$hasRandomQuestions());
        // All collected values, including the list, are applied to the existing row here; nothing
        // is written before this call.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Returns a fixed text for invalid objects, otherwise one braced entry per field inside "Poll
     * = proxy[...]"; null name or date print as "null".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Poll = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDatetime:");
        stringBuilder.append(realmGet$endDatetime() != null ? realmGet$endDatetime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberQuestions:");
        stringBuilder.append(realmGet$numberQuestions());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberQuestionsToExtract:");
        stringBuilder.append(realmGet$numberQuestionsToExtract());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionList:");
        // Only the list size is printed, not the items; for three linked questions it appears as
        // RealmList<PollQuestion>[3].
        stringBuilder.append("RealmList<PollQuestion>[").append(realmGet$questionList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasRandomQuestions:");
        stringBuilder.append(realmGet$hasRandomQuestions());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the per-instance state that the static methods read to find this object's realm and
     * row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash combines the realm path, table name and object key with the usual 17 and 31 scheme.
     * The key is folded into an int by XOR of its high and low halves, so key 5 contributes 5.
     * Version and frozen state are left out, which keeps hashes equal whenever equals holds.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the same class, realm path, frozen state, realm
     * version, table name and object key. A frozen snapshot and a live object of the same row
     * therefore compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_evnorio_guidaevai_data_models_realm_PollRealmProxy aPoll = (com_evnorio_guidaevai_data_models_realm_PollRealmProxy)o;

        BaseRealm otherRealm = aPoll.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs makes objects read at different versions of the same realm
        // unequal, even when they point to the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aPoll.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPoll.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal class name, which matches the "Poll" name that PollColumnInfo and the
     * expected schema use to look up the table.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Poll";
    }

    /**
     * Returns the same "Poll" name as the helper above.
     */
    public static String getSimpleClassName() {
        return "Poll";
    }
}
