/*
 * Stores video entries, with the topic and school objects they link to, in a dedicated named Realm
 * file and reads them back as unmanaged copies that stay usable after the Realm is closed. Each
 * static helper opens its own instance from realmConfiguration(), works inside a transaction, and
 * closes it before returning. write replaces every stored video and topic at once, while update
 * inserts or overwrites a single video by id. The filter helpers join results for a license type
 * with those of its child license types. The rx wrappers run those helpers on the io scheduler and
 * deliver the result on the Android main thread.
 */
package com.evnorio.guidaevai.data.models.realm;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills the fields from JSON: annotated fields use the quoted key, and the others use their
 * own field name.
 */
public class Video extends RealmObject {

    /**
     * copyToRealmOrUpdate uses this key to choose between inserting a new row and overwriting an
     * existing one; read() and the filters look videos up by it.
     */
    @PrimaryKey
    private int id;

    /**
     * The JSON key "argument" fills this link, which is why the setter is named setArgument; the
     * topic filters query it through the "topic.id" path.
     */
    @SerializedName("argument")
    private Topic topic;

    private String title, description, url;

    @SerializedName("thumb")
    private String image;

    @SerializedName("button_title")
    private String buttonTitle;

    @SerializedName("button_url")
    private String buttonUrl;

    private int position;

    @SerializedName("license_type")
    private int licenseType;

    @SerializedName("is_new")
    private boolean isNew;

    @SerializedName("promoted_state")
    private int promotedState;

    /**
     * school and isWatched carry no annotation, so Gson reads them under these field names, if
     * present at all.
     */
    private School school;
    /**
     * Local watched flag; because write() deletes every video before inserting, a flag set earlier
     * survives only if the incoming object carries it again.
     */
    private boolean isWatched;


    /**
     * Realm needs this no-argument constructor, and read() uses it to build the empty fallback
     * object, whose isWatched is false.
     */
    public Video() {
        this.isWatched = false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setArgument(Topic topic) {
        this.topic = topic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPromotedState() {
        return promotedState;
    }

    public void setPromotedState(int promotedState) {
        this.promotedState = promotedState;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public School getSchool() {
        return school;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    public int getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(int licenseType) {
        this.licenseType = licenseType;
    }

    public boolean isWatched() {
        return isWatched;
    }

    public void setWatched(boolean watched) {
        isWatched = watched;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }


    /**
     * A new configuration is built on every call, but the fixed name keeps every caller on the
     * same Realm file; if the schema changes, the stored data is wiped instead of migrated and
     * stays empty until write() fills it again.
     */
    private static RealmConfiguration realmConfiguration( ) {
        return new RealmConfiguration.Builder( ).name( "VideoRealmConfiguration" ).deleteRealmIfMigrationNeeded( ).build( );
    }



    /**
     * Upserts one video by id inside its own transaction; the caller's object stays unmanaged and
     * is not updated by the copy.
     */
    public static void update( Video mCategory ) {
        Realm realm = Realm.getInstance( realmConfiguration( ) );
        realm.beginTransaction( );
        realm.copyToRealmOrUpdate( mCategory );
        realm.commitTransaction( );
        realm.close( );
    }

    /**
     * Clears all Video and Topic rows and inserts the new list in a single transaction, so other
     * readers see either the old set or the new one. For example, with 10 stored videos, writing a
     * list of 3 makes count() return 3. Topics come back only through the videos that link to
     * them.
     */
    public static void write( List<Video> videoList ) {
        Realm realm = Realm.getInstance( realmConfiguration( ) );
        realm.beginTransaction( );
        realm.where( Video.class ).findAll( ).deleteAllFromRealm( );
        realm.where( Topic.class ).findAll( ).deleteAllFromRealm( );
        realm.copyToRealmOrUpdate( videoList );
        realm.commitTransaction( );
        realm.close( );
    }

    /**
     * Returns an unmanaged copy of the video with this id; when none exists, it returns a fresh
     * Video whose id is 0 and whose strings are null.
     */
    public static Video read( int id ) {
        Video result = new Video( );

        Realm realm = Realm.getInstance( realmConfiguration( ) );
        realm.beginTransaction( );
        Video mCategory = realm.where( Video.class ).equalTo( "id", id ).findFirst( );

        // if realm returns null it will return an empty video object.
        if( mCategory != null ) {
            result = realm.copyFromRealm( mCategory );
        }

        realm.commitTransaction( );
        realm.close( );

        return result;
    }

    /**
     * Counts stored Video rows; the transaction only brackets the read.
     */
    public static long count( ) {
        Realm realm = Realm.getInstance( realmConfiguration( ) );
        realm.beginTransaction( );
        long count = realm.where( Video.class ).count( );
        realm.commitTransaction( );
        realm.close( );
        return count;
    }

    /**
     * Deletes the whole Realm file for this configuration; Realm refuses to do this while any
     * instance of the configuration is still open.
     */
    public static void deleteVideoConfiguration( ) {
        Realm.deleteRealm( realmConfiguration( ) );
    }


    /**
     * read() runs at subscription time on the io scheduler; a missing id still succeeds with the
     * empty Video instead of an error.
     */
    public static Single<Video> rxRead( final int id ) {
        return Single.create( ( SingleOnSubscribe<Video> ) emitter -> emitter.onSuccess( read( id ) ) )
                .subscribeOn( Schedulers.io( ) )
                .observeOn( AndroidSchedulers.mainThread( ) );
    }

    /**
     * Returns the videos of the given licencetype
     * and of its child licence types
     **/
    private static List<Video> listVideoFilter( LicenseType mLicenseType ) {
        // Two queries: the first matches the license type's own id, and the second matches the
        // child ids. Parent videos come first in the list, followed by children's, with no
        // sorting.
        Realm realm = Realm.getInstance( realmConfiguration( ) );
        realm.beginTransaction( );
        List<Video> mVideoList = realm.copyFromRealm( realm.where( Video.class ).equalTo( "licenseType", mLicenseType.getId( ) ).findAll( ) );
        List<Integer> childs = new ArrayList<>( );
        for( int child : mLicenseType.getChildren( ) ) {
            // Skips the type's own id when it also appears among its children. For an id of 2 with
            // children [2,5,7], the second query uses {5,7}, so videos of type 2 are not added
            // twice.
            if( child != mLicenseType.getId( ) ) {
                childs.add( child );
            }
        }
        // Realm's in() takes an Integer array, so the list is copied into a presized one.
        Integer[] arr = new Integer[childs.size( )];
        arr = childs.toArray( arr );
        mVideoList.addAll( realm.copyFromRealm( realm.where( Video.class ).in( "licenseType", arr ).findAll( ) ) );
        realm.commitTransaction( );
        realm.close( );
        return mVideoList;
    }

    /**
     * Method to return a single with list of Video depending on licencetype argument
     **/
    public static Single<List<Video>> obListTopicFilter( LicenseType mLicenseType ) {
        // Defers listVideoFilter to subscription on the io scheduler and emits its list on the
        // main thread.
        return Single.create( ( SingleOnSubscribe<List<Video>> ) emitter -> emitter.onSuccess( listVideoFilter( mLicenseType ) ) )
                .subscribeOn( Schedulers.io( ) )
                .observeOn( AndroidSchedulers.mainThread( ) );
    }

    /**
     * Returns the videos of the given topic for the licencetype
     * and its child licence types
     **/

    private static List<Video> listVideoTopicFilter( LicenseType mLicenseType ,int topicId) {
        // Same parent-then-children merge as listVideoFilter, with both queries also restricted to
        // videos whose linked topic has the given id.
        Realm realm = Realm.getInstance( realmConfiguration( ) );
        realm.beginTransaction( );
        List<Video> mVideo = realm.copyFromRealm(
                realm.where( Video.class )
                        .equalTo( "licenseType", mLicenseType.getId( ) )
                        .equalTo("topic.id",topicId)
                        .findAll( ) );
        List<Integer> childs = new ArrayList<>( );
        for( int child : mLicenseType.getChildren( ) ) {
            if( child != mLicenseType.getId( ) ) {
                childs.add( child );
            }
        }
        Integer[] arr = new Integer[childs.size( )];
        arr = childs.toArray( arr );
        mVideo.addAll( realm.copyFromRealm(
                realm.where( Video.class )
                        .in( "licenseType", arr )
                        .equalTo("topic.id",topicId)
                        .findAll( ) ) );
        realm.commitTransaction( );
        realm.close( );
        return mVideo;
    }

    public static Single<List<Video>> obListVideoTopicFilter(LicenseType mLicenseType,int topicId) {
        // Runs listVideoTopicFilter on the io scheduler and delivers the list on the main thread.
        return Single.create( ( SingleOnSubscribe<List<Video>> ) emitter -> emitter.onSuccess( listVideoTopicFilter( mLicenseType,topicId ) ) )
                .subscribeOn( Schedulers.io( ) )
                .observeOn( AndroidSchedulers.mainThread( ) );
    }


    /**
     * Returns the video topics of the licencetype and of its
     * child licence types, sorted by position
     **/
    private static List<Topic> listVideoTopic(LicenseType mLicenseType) {
        // Returns only topics flagged isVideo; sorting by position applies within each query, so
        // the parent's topics, in order, precede all of the children's topics. For example, parent
        // positions [3,1] and child positions [2] give 1, 3, 2.
        Realm realm = Realm.getInstance( realmConfiguration( ) );
        realm.beginTransaction( );
        List<Topic> mVideoTopic = realm.copyFromRealm( realm.where( Topic.class ).equalTo( "licenseType", mLicenseType.getId( ) ).equalTo( "isVideo", true ).sort( "position" ).findAll( ) );
        List<Integer> childs = new ArrayList<>( );
        for( int child : mLicenseType.getChildren( ) ) {
            if( child != mLicenseType.getId( ) ) {
                childs.add( child );
            }
        }
        Integer[] arr = new Integer[childs.size( )];
        arr = childs.toArray( arr );
        mVideoTopic.addAll( realm.copyFromRealm( realm.where( Topic.class ).in( "licenseType", arr ).equalTo( "isVideo", true ).sort( "position" ).findAll( ) ) );
        realm.commitTransaction( );
        realm.close( );
        return mVideoTopic;
    }

    /**
     * Method to return a single with list of Topic depending on licencetype argument
     **/
    public static Single<List<Topic>> rxListVideoTopic(LicenseType mLicenseType) {
        // Runs listVideoTopic on the io scheduler and emits the sorted topics on the main thread.
        return Single.create( ( SingleOnSubscribe<List<Topic>> ) emitter -> emitter.onSuccess( listVideoTopic(mLicenseType) ) )
                .subscribeOn( Schedulers.io( ) )
                .observeOn( AndroidSchedulers.mainThread( ) );
    }


}
