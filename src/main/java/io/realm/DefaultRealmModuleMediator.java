/*
 * Routes each per-model operation of the Realm runtime to the proxy class for one of 38 model
 * classes. MODEL_CLASSES holds the fixed set of supported classes. Each overridden method tests
 * the requested or derived class against those classes in the same order, then calls the static
 * method of the same name on the matching proxy. Methods that receive a Class call checkClass
 * first; methods that receive an object derive the class from the instance. When no branch
 * matches, the exception from getMissingProxyClassException is thrown. The static set is the only
 * state, and newInstance alone fills and then clears the object context from BaseRealm.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks the mediator with the Realm module annotation. The class is package-private and extends
 * RealmProxyMediator, so it is reached through that base type or from inside the io.realm package.
 * Every overridden method below is a dispatch chain over the same model classes. A model class
 * added to the set therefore needs a branch in every chain; otherwise requests for it fall through
 * to the missing-proxy exception in each chain that lacks it.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of model classes this mediator handles, built once during class initialization and
     * never changed afterwards. It backs getModelClasses and lists the same 38 classes that each
     * dispatch chain tests. A class present here but absent from a chain would be reported as
     * supported, yet requests for it would throw in that operation.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Filled as a mutable local HashSet and published only after the last add, so the static
        // field never refers to a partly filled set. A HashSet keeps no insertion order, so
        // iterating the published set gives these classes in hash order, not in the order written
        // here.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        // Entries are Class objects, and Class equality is identity. Membership in this set
        // therefore matches only the exact model class, such as RealmChatLog, and never a proxy
        // subclass of it.
        modelClasses.add(com.lanvaza.realm.objects.RealmChatLog.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmTask.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmChange.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmPowerUp.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmSimpleUser.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmApplication.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmChatAttachment.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmWork.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmUser.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmNavigation.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmMemberUser.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmString.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmHistory.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmLastEntered.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmInt.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmMessage.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmShare.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmPowerUpTitle.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmPlan.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmStage.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmTag.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmRoom.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmProject.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmTaskList.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmTeam.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmSimpleCache.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmReminder.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmRole.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmChatMessagePage.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmMemberInfo.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmOrganization.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmVoice.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmSubtaskCount.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmChatMessage.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmEvent.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmCollection.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmDivider.class);
        modelClasses.add(com.lanvaza.realm.objects.RealmPost.class);
        // Wrapped in an unmodifiable view so callers of getModelClasses cannot add or remove
        // classes; any attempt throws UnsupportedOperationException. After the static block ends,
        // the mutable backing set is reachable only through this view.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Creates the table for one model class in the given shared Realm by delegating to that
     * class's proxy initTable. The class goes through checkClass, then through an equality chain.
     * For clazz = RealmTask, the first comparison against RealmChatLog fails, the second matches,
     * and RealmTaskRealmProxy.initTable(sharedRealm) supplies the result. Only exact class matches
     * are routed, so passing a proxy class instead of the model class reaches the final else.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        // The base mediator's argument check runs before any comparison, so it applies even to a
        // class that would otherwise fall to the missing-proxy branch.
        checkClass(clazz);

        // Each branch is one Class.equals call, which compares references. A lookup for the last
        // class, RealmPost, costs 38 comparisons, and an unknown class also costs all 38 before
        // the throw. The result never depends on branch order, because each class equals exactly
        // one branch.
        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            return RealmChatLogRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            return RealmTaskRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            return RealmChangeRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            return RealmPowerUpRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            return RealmSimpleUserRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            return RealmApplicationRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            return RealmChatAttachmentRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            return RealmWorkRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            return RealmUserRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            return RealmNavigationRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            return RealmMemberUserRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            return RealmStringRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            return RealmHistoryRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            return RealmLastEnteredRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            return RealmIntRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            return RealmMessageRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            return RealmShareRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            return RealmPowerUpTitleRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            return RealmPlanRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            return RealmStageRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            return RealmTagRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            return RealmRoomRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            return RealmProjectRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            return RealmTaskListRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            return RealmTeamRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            return RealmSimpleCacheRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            return RealmReminderRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            return RealmRoleRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            return RealmChatMessagePageRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            return RealmMemberInfoRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            return RealmOrganizationRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            return RealmVoiceRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            return RealmSubtaskCountRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            return RealmChatMessageRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            return RealmEventRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            return RealmCollectionRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            return RealmDividerRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            // RealmPost is the last branch in every chain of this class, so its requests pass 37
            // failed comparisons first. Branch order affects only that cost, not which proxy is
            // chosen.
            return RealmPostRealmProxy.initTable(sharedRealm);
        } else {
            // Reached only when clazz equals none of the 38 model classes. The exception built by
            // the base mediator is thrown rather than returned, so no table is created for an
            // unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the object schema for one model class inside the given RealmSchema through the
     * proxy's createRealmObjectSchema. Routing matches createTable: checkClass, then the same
     * ordered chain. For clazz = RealmUser, the ninth comparison matches and RealmUserRealmProxy
     * builds the schema. realmSchema is passed on unchanged, and this method adds nothing to it.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        checkClass(clazz);

        // Each model class must appear exactly once in this chain, as in every other chain here.
        // Branch order only sets how many comparisons a lookup costs.
        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            return RealmChatLogRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            return RealmTaskRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            return RealmChangeRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            return RealmPowerUpRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            return RealmSimpleUserRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            return RealmApplicationRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            return RealmChatAttachmentRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            return RealmWorkRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            return RealmUserRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            return RealmNavigationRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            return RealmMemberUserRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            return RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            return RealmHistoryRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            return RealmLastEnteredRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            return RealmIntRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            return RealmMessageRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            return RealmShareRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            return RealmPowerUpTitleRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            return RealmPlanRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            return RealmStageRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            return RealmTagRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            return RealmRoomRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            return RealmProjectRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            return RealmTaskListRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            return RealmTeamRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            return RealmSimpleCacheRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            return RealmReminderRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            return RealmRoleRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            return RealmChatMessagePageRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            return RealmMemberInfoRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            return RealmOrganizationRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            return RealmVoiceRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            return RealmSubtaskCountRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            return RealmChatMessageRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            return RealmEventRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            return RealmCollectionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            return RealmDividerRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            return RealmPostRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            // Unknown classes end here with the same exception as in every other dispatch method,
            // so no schema is built for a class outside MODEL_CLASSES.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Checks an existing table against one model class through the proxy's validateTable and
     * returns the ColumnInfo it produces. allowExtraColumns is forwarded unchanged, so the proxy
     * alone decides whether extra columns are tolerated; this method only routes. For clazz =
     * RealmPost, all 37 earlier comparisons fail before
     * RealmPostRealmProxy.validateTable(sharedRealm, allowExtraColumns) is called.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The class check comes before any proxy is handed the shared Realm, so a rejected class
        // never reaches a proxy's validation.
        checkClass(clazz);

        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            return RealmChatLogRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            return RealmTaskRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            return RealmChangeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            return RealmPowerUpRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            return RealmSimpleUserRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            return RealmApplicationRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            return RealmChatAttachmentRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            return RealmWorkRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            return RealmUserRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            return RealmNavigationRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            return RealmMemberUserRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            return RealmStringRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            return RealmHistoryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            return RealmLastEnteredRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            return RealmIntRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            return RealmMessageRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            return RealmShareRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            return RealmPowerUpTitleRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            return RealmPlanRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            return RealmStageRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            return RealmTagRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            return RealmRoomRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            return RealmProjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            return RealmTaskListRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            return RealmTeamRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            return RealmSimpleCacheRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            return RealmReminderRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            return RealmRoleRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            return RealmChatMessagePageRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            return RealmMemberInfoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            return RealmOrganizationRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            return RealmVoiceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            return RealmSubtaskCountRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            return RealmChatMessageRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            return RealmEventRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            return RealmCollectionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            return RealmDividerRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            return RealmPostRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // An unknown class throws instead of returning a ColumnInfo, so callers never get
            // column information for a class this mediator does not list.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the field-name list of one model class, taken directly from the proxy's static
     * getFieldNames, with the same routing as createTable. Whether the returned list may be
     * modified is decided by the proxy, not here.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // For clazz = RealmChatLog, the first comparison matches, so this is the cheapest lookup
        // in the chain.
        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            return RealmChatLogRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            return RealmTaskRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            return RealmChangeRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            return RealmPowerUpRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            return RealmSimpleUserRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            return RealmApplicationRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            return RealmChatAttachmentRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            return RealmWorkRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            return RealmUserRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            return RealmNavigationRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            return RealmMemberUserRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            return RealmStringRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            return RealmHistoryRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            return RealmLastEnteredRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            return RealmIntRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            return RealmMessageRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            return RealmShareRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            return RealmPowerUpTitleRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            return RealmPlanRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            return RealmStageRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            return RealmTagRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            return RealmRoomRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            return RealmProjectRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            return RealmTaskListRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            return RealmTeamRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            return RealmSimpleCacheRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            return RealmReminderRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            return RealmRoleRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            return RealmChatMessagePageRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            return RealmMemberInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            return RealmOrganizationRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            return RealmVoiceRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            return RealmSubtaskCountRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            return RealmChatMessageRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            return RealmEventRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            return RealmCollectionRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            return RealmDividerRealmProxy.getFieldNames();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            return RealmPostRealmProxy.getFieldNames();
        } else {
            // No list is returned for an unknown class; the missing-proxy exception is thrown
            // instead.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its table name by asking the matching proxy. For clazz = RealmTag, 20
     * comparisons fail and the 21st returns RealmTagRealmProxy.getTableName(). The mediator holds
     * no naming rule of its own, so a table name can only differ where the proxy defines it.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // Same argument check as the other Class-based methods, run before any table name is
        // looked up.
        checkClass(clazz);

        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            return RealmChatLogRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            return RealmTaskRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            return RealmChangeRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            return RealmPowerUpRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            return RealmSimpleUserRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            return RealmApplicationRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            return RealmChatAttachmentRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            return RealmWorkRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            return RealmUserRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            return RealmNavigationRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            return RealmMemberUserRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            return RealmStringRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            return RealmHistoryRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            return RealmLastEnteredRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            return RealmIntRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            return RealmMessageRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            return RealmShareRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            return RealmPowerUpTitleRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            return RealmPlanRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            return RealmStageRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            return RealmTagRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            return RealmRoomRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            return RealmProjectRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            return RealmTaskListRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            return RealmTeamRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            return RealmSimpleCacheRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            return RealmReminderRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            return RealmRoleRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            return RealmChatMessagePageRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            return RealmMemberInfoRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            return RealmOrganizationRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            return RealmVoiceRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            return RealmSubtaskCountRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            return RealmChatMessageRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            return RealmEventRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            return RealmCollectionRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            return RealmDividerRealmProxy.getTableName();
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            return RealmPostRealmProxy.getTableName();
        } else {
            // An unknown class has no table name here and causes the missing-proxy exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an empty proxy for clazz bound to the given realm, row and column info. Those values
     * are not passed to the proxy constructor. Instead they are stored in the object context from
     * BaseRealm, the proxy is built with its no-argument constructor, and the context is cleared
     * in finally. Because the constructors take no arguments, the context is the only place this
     * method puts these values, so set must come before construction.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and used for both set and clear, so the finally block
        // empties the same instance that set filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here; an argument of another
            // type throws ClassCastException before anything is stored, and finally still runs
            // clear. acceptDefaultValue and excludeFields are held alongside the row only for the
            // duration of this call.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs inside the try, after the context is filled, so a rejected class
            // still goes through the finally block and leaves the context empty.
            checkClass(clazz);

            if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
                // clazz.cast checks that the new proxy is an instance of the requested class and
                // returns it typed as E without an unchecked cast. It throws ClassCastException if
                // RealmChatLogRealmProxy is not a RealmChatLog.
                return clazz.cast(new RealmChatLogRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
                return clazz.cast(new RealmTaskRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
                return clazz.cast(new RealmChangeRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
                return clazz.cast(new RealmPowerUpRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
                return clazz.cast(new RealmSimpleUserRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
                return clazz.cast(new RealmApplicationRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
                return clazz.cast(new RealmChatAttachmentRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
                return clazz.cast(new RealmWorkRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
                return clazz.cast(new RealmUserRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
                return clazz.cast(new RealmNavigationRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
                return clazz.cast(new RealmMemberUserRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
                return clazz.cast(new RealmStringRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
                return clazz.cast(new RealmHistoryRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
                return clazz.cast(new RealmLastEnteredRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
                return clazz.cast(new RealmIntRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
                return clazz.cast(new RealmMessageRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
                return clazz.cast(new RealmShareRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
                return clazz.cast(new RealmPowerUpTitleRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
                return clazz.cast(new RealmPlanRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
                return clazz.cast(new RealmStageRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
                return clazz.cast(new RealmTagRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
                return clazz.cast(new RealmRoomRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
                return clazz.cast(new RealmProjectRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
                return clazz.cast(new RealmTaskListRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
                return clazz.cast(new RealmTeamRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
                return clazz.cast(new RealmSimpleCacheRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
                return clazz.cast(new RealmReminderRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
                return clazz.cast(new RealmRoleRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
                return clazz.cast(new RealmChatMessagePageRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
                return clazz.cast(new RealmMemberInfoRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
                return clazz.cast(new RealmOrganizationRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
                return clazz.cast(new RealmVoiceRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
                return clazz.cast(new RealmSubtaskCountRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
                return clazz.cast(new RealmChatMessageRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
                return clazz.cast(new RealmEventRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
                return clazz.cast(new RealmCollectionRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
                return clazz.cast(new RealmDividerRealmProxy());
            } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
                return clazz.cast(new RealmPostRealmProxy());
            } else {
                // Thrown inside the try, so the finally block below still clears the context
                // before the exception leaves this method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal or exceptional, so values set by this call never stay in
            // the context for the next proxy that is constructed.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set instance on every call, with no copy made. All callers
     * share one read-only view.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Never null, because the static initializer always assigns the field before any method of
        // this class can run.
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates the stored object when update is true, through the proxy
     * of obj's model class. The cache map, keyed by model objects, is passed through unchanged, so
     * entries added during the call stay visible to the caller. Unlike the Class-based methods,
     * this one does not call checkClass. The class comes from obj itself, and an unrecognised
     * class reaches the missing-proxy branch.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            // obj is cast to the model type for the proxy call; this cast cannot fail once clazz
            // matched, because clazz came from obj. The result goes back through clazz.cast, which
            // throws ClassCastException if the proxy returns something that is not a RealmChatLog.
            return clazz.cast(RealmChatLogRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmChatLog) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            return clazz.cast(RealmTaskRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmTask) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            return clazz.cast(RealmChangeRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmChange) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            return clazz.cast(RealmPowerUpRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmPowerUp) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            return clazz.cast(RealmSimpleUserRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmSimpleUser) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            return clazz.cast(RealmApplicationRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmApplication) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            return clazz.cast(RealmChatAttachmentRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmChatAttachment) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            return clazz.cast(RealmWorkRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmWork) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            return clazz.cast(RealmUserRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmUser) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            return clazz.cast(RealmNavigationRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmNavigation) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            return clazz.cast(RealmMemberUserRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmMemberUser) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmString) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            return clazz.cast(RealmHistoryRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmHistory) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            return clazz.cast(RealmLastEnteredRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmLastEntered) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmInt) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            return clazz.cast(RealmMessageRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmMessage) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            return clazz.cast(RealmShareRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmShare) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            return clazz.cast(RealmPowerUpTitleRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmPowerUpTitle) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            return clazz.cast(RealmPlanRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmPlan) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            return clazz.cast(RealmStageRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmStage) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            return clazz.cast(RealmTagRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmTag) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            return clazz.cast(RealmRoomRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmRoom) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            return clazz.cast(RealmProjectRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmProject) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            return clazz.cast(RealmTaskListRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmTaskList) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            return clazz.cast(RealmTeamRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmTeam) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            return clazz.cast(RealmSimpleCacheRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmSimpleCache) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            return clazz.cast(RealmReminderRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmReminder) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            return clazz.cast(RealmRoleRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmRole) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            return clazz.cast(RealmChatMessagePageRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmChatMessagePage) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            return clazz.cast(RealmMemberInfoRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmMemberInfo) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            return clazz.cast(RealmOrganizationRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmOrganization) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            return clazz.cast(RealmVoiceRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmVoice) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            return clazz.cast(RealmSubtaskCountRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmSubtaskCount) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            return clazz.cast(RealmChatMessageRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmChatMessage) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            return clazz.cast(RealmEventRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmEvent) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            return clazz.cast(RealmCollectionRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmCollection) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            return clazz.cast(RealmDividerRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmDivider) obj, update, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            return clazz.cast(RealmPostRealmProxy.copyOrUpdate(realm, (com.lanvaza.realm.objects.RealmPost) obj, update, cache));
        } else {
            // Reached for any derived class outside the 38, and in that case nothing is copied or
            // updated.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object into realm through its proxy's insert, without returning a managed
     * object. The cache map of model objects to Long values belongs to the caller and is passed on
     * unchanged, so entries made while handling this object stay visible afterwards. The class is
     * derived as in copyOrUpdate, and checkClass is not called.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            // The cast to the exact model type cannot fail: clazz was derived from object itself
            // in the step above, and it matched this branch.
            RealmChatLogRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmChatLog) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            RealmTaskRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmTask) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            RealmChangeRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmChange) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            RealmPowerUpRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmPowerUp) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            RealmSimpleUserRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmSimpleUser) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            RealmApplicationRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmApplication) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            RealmChatAttachmentRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmChatAttachment) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            RealmWorkRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmWork) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            RealmUserRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmUser) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            RealmNavigationRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmNavigation) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            RealmMemberUserRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmMemberUser) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            RealmStringRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmString) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            RealmHistoryRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmHistory) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            RealmLastEnteredRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmLastEntered) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            RealmIntRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmInt) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            RealmMessageRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmMessage) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            RealmShareRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmShare) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            RealmPowerUpTitleRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmPowerUpTitle) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            RealmPlanRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmPlan) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            RealmStageRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmStage) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            RealmTagRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmTag) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            RealmRoomRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmRoom) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            RealmProjectRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmProject) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            RealmTaskListRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmTaskList) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            RealmTeamRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmTeam) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            RealmSimpleCacheRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmSimpleCache) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            RealmReminderRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmReminder) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            RealmRoleRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmRole) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            RealmChatMessagePageRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmChatMessagePage) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            RealmMemberInfoRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmMemberInfo) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            RealmOrganizationRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmOrganization) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            RealmVoiceRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmVoice) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            RealmSubtaskCountRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmSubtaskCount) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            RealmChatMessageRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmChatMessage) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            RealmEventRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmEvent) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            RealmCollectionRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmCollection) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            RealmDividerRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmDivider) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            RealmPostRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmPost) object, cache);
        } else {
            // The exception reports the derived class, and nothing is inserted.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every element of objects, assuming all share the model class of the first element.
     * The first element goes through its proxy's single-object insert. The iterator, already
     * advanced past that element, then goes to the same proxy's iterator-based insert for the
     * rest. Both calls share one cache sized to the collection. An empty collection inserts
     * nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator is used for both steps. Consuming the first element here is what keeps
        // the iterator-based call from inserting it a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the block but assigned only inside it; for an empty collection it stays
        // null and is never read.
        RealmModel object = null;
        // Sized with objects.size(), so a collection of n elements starts with initial capacity n.
        // The map is local, so its entries do not outlive this call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole block, leaving the cache unused and calling no
        // proxy.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            // Only the first element goes through this chain, with the same routing as the
            // single-object insert. The class found here also picks the proxy for all later
            // elements, so a collection that starts with a RealmTag is handed entirely to
            // RealmTagRealmProxy.
            RealmChatLogRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmChatLog) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            RealmTaskRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmTask) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            RealmChangeRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmChange) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            RealmPowerUpRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmPowerUp) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            RealmSimpleUserRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmSimpleUser) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            RealmApplicationRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmApplication) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            RealmChatAttachmentRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmChatAttachment) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            RealmWorkRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmWork) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            RealmUserRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmUser) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            RealmNavigationRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmNavigation) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            RealmMemberUserRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmMemberUser) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            RealmStringRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmString) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            RealmHistoryRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmHistory) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            RealmLastEnteredRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmLastEntered) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            RealmIntRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmInt) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            RealmMessageRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmMessage) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            RealmShareRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmShare) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            RealmPowerUpTitleRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmPowerUpTitle) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            RealmPlanRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmPlan) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            RealmStageRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmStage) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            RealmTagRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmTag) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            RealmRoomRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmRoom) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            RealmProjectRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmProject) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            RealmTaskListRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmTaskList) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            RealmTeamRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmTeam) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            RealmSimpleCacheRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmSimpleCache) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            RealmReminderRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmReminder) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            RealmRoleRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmRole) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            RealmChatMessagePageRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmChatMessagePage) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            RealmMemberInfoRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmMemberInfo) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            RealmOrganizationRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmOrganization) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            RealmVoiceRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmVoice) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            RealmSubtaskCountRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmSubtaskCount) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            RealmChatMessageRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmChatMessage) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            RealmEventRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmEvent) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            RealmCollectionRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmCollection) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            RealmDividerRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmDivider) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            RealmPostRealmProxy.insert(realm, (com.lanvaza.realm.objects.RealmPost) object, cache);
        } else {
            // A first element of an unknown class throws before anything in the collection is
            // inserted.
            throw getMissingProxyClassException(clazz);
        }
            // The rest is handed over only when a second element exists; for a one-element
            // collection the chain above did all the work. Example: for [a, b, c] of RealmTask, a
            // goes to RealmTaskRealmProxy.insert(realm, a, cache), and the iterator, now at b,
            // goes to RealmTaskRealmProxy.insert(realm, iterator, cache).
            if (iterator.hasNext()) {

        // clazz from the first element is reused and later elements are not examined here. Callers
        // must therefore pass a collection of a single model class; the proxy receives whatever
        // the iterator yields.
        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            RealmChatLogRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            RealmTaskRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            RealmChangeRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            RealmPowerUpRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            RealmSimpleUserRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            RealmApplicationRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            RealmChatAttachmentRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            RealmWorkRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            RealmUserRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            RealmNavigationRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            RealmMemberUserRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            RealmStringRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            RealmHistoryRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            RealmLastEnteredRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            RealmIntRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            RealmMessageRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            RealmShareRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            RealmPowerUpTitleRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            RealmPlanRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            RealmStageRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            RealmTagRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            RealmRoomRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            RealmProjectRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            RealmTaskListRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            RealmTeamRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            RealmSimpleCacheRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            RealmReminderRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            RealmRoleRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            RealmChatMessagePageRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            RealmMemberInfoRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            RealmOrganizationRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            RealmVoiceRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            RealmSubtaskCountRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            RealmChatMessageRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            RealmEventRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            RealmCollectionRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            RealmDividerRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            RealmPostRealmProxy.insert(realm, iterator, cache);
        } else {
            // Both chains test the same 38 classes in the same order, so a clazz that passed the
            // first chain always matches here as well.
            throw getMissingProxyClassException(clazz);
        }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but it calls each proxy's insertOrUpdate, so the
     * proxy decides between inserting and updating. The caller's cache map is passed on unchanged,
     * and checkClass is not called.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            // As in insert, the cast to the model type holds because clazz was derived from obj
            // and matched this branch.
            RealmChatLogRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmChatLog) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            RealmTaskRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmTask) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            RealmChangeRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmChange) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            RealmPowerUpRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmPowerUp) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            RealmSimpleUserRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmSimpleUser) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            RealmApplicationRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmApplication) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            RealmChatAttachmentRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmChatAttachment) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            RealmWorkRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmWork) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            RealmUserRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmUser) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            RealmNavigationRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmNavigation) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            RealmMemberUserRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmMemberUser) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            RealmStringRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmString) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            RealmHistoryRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmHistory) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            RealmLastEnteredRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmLastEntered) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            RealmIntRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmInt) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            RealmMessageRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmMessage) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            RealmShareRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmShare) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            RealmPowerUpTitleRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmPowerUpTitle) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            RealmPlanRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmPlan) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            RealmStageRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmStage) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            RealmTagRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmTag) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            RealmRoomRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmRoom) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            RealmProjectRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmProject) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            RealmTaskListRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmTaskList) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            RealmTeamRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmTeam) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            RealmSimpleCacheRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmSimpleCache) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            RealmReminderRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmReminder) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            RealmRoleRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmRole) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            RealmChatMessagePageRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmChatMessagePage) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            RealmMemberInfoRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmMemberInfo) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            RealmOrganizationRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmOrganization) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            RealmVoiceRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmVoice) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            RealmSubtaskCountRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmSubtaskCount) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            RealmChatMessageRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmChatMessage) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            RealmEventRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmEvent) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            RealmCollectionRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmCollection) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            RealmDividerRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmDivider) obj, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            RealmPostRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmPost) obj, cache);
        } else {
            // Nothing is written for an unknown class; the derived class goes into the
            // missing-proxy exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the bulk insert. The first element fixes the model class and goes through the
     * single-object insertOrUpdate. The partly consumed iterator then goes to the proxy's
     * iterator-based insertOrUpdate. Both calls share one cache, and an empty collection does
     * nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One map serves both steps, so entries made for the first element are present while the
        // remaining elements are processed.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Guards the call to next(); without it an empty collection would raise
        // NoSuchElementException.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            // The class of the first element alone picks the proxy here and in the second chain
            // below.
            RealmChatLogRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmChatLog) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            RealmTaskRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmTask) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            RealmChangeRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmChange) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            RealmPowerUpRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmPowerUp) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            RealmSimpleUserRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmSimpleUser) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            RealmApplicationRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmApplication) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            RealmChatAttachmentRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmChatAttachment) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            RealmWorkRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmWork) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            RealmUserRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmUser) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            RealmNavigationRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmNavigation) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            RealmMemberUserRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmMemberUser) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            RealmStringRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmString) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            RealmHistoryRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmHistory) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            RealmLastEnteredRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmLastEntered) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            RealmIntRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmInt) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            RealmMessageRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmMessage) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            RealmShareRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmShare) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            RealmPowerUpTitleRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmPowerUpTitle) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            RealmPlanRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmPlan) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            RealmStageRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmStage) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            RealmTagRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmTag) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            RealmRoomRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmRoom) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            RealmProjectRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmProject) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            RealmTaskListRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmTaskList) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            RealmTeamRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmTeam) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            RealmSimpleCacheRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmSimpleCache) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            RealmReminderRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmReminder) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            RealmRoleRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmRole) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            RealmChatMessagePageRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmChatMessagePage) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            RealmMemberInfoRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmMemberInfo) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            RealmOrganizationRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmOrganization) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            RealmVoiceRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmVoice) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            RealmSubtaskCountRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmSubtaskCount) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            RealmChatMessageRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmChatMessage) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            RealmEventRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmEvent) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            RealmCollectionRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmCollection) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            RealmDividerRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmDivider) object, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            RealmPostRealmProxy.insertOrUpdate(realm, (com.lanvaza.realm.objects.RealmPost) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
            // The iterator already sits past the first element, so an empty remainder skips the
            // second chain entirely.
            if (iterator.hasNext()) {

        // clazz from the first element is reused, and later elements are not checked against it
        // here. Callers must supply objects of one model class.
        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            RealmChatLogRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            RealmTaskRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            RealmChangeRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            RealmPowerUpRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            RealmSimpleUserRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            RealmApplicationRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            RealmChatAttachmentRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            RealmWorkRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            RealmUserRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            RealmNavigationRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            RealmMemberUserRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            RealmHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            RealmLastEnteredRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            RealmIntRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            RealmMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            RealmShareRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            RealmPowerUpTitleRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            RealmPlanRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            RealmStageRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            RealmTagRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            RealmRoomRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            RealmProjectRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            RealmTaskListRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            RealmTeamRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            RealmSimpleCacheRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            RealmReminderRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            RealmRoleRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            RealmChatMessagePageRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            RealmMemberInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            RealmOrganizationRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            RealmVoiceRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            RealmSubtaskCountRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            RealmChatMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            RealmEventRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            RealmCollectionRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            RealmDividerRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            RealmPostRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else {
            // A clazz that passed the first chain always matches a branch here, because both
            // chains list the same classes.
            throw getMissingProxyClassException(clazz);
        }
            }
        }
    }

    /**
     * Creates an object of clazz from a JSONObject, or updates the stored one when update is true,
     * through the proxy's method of the same name. A JSONException from the proxy propagates
     * unchanged to the caller. Routing follows createTable: checkClass, then the ordered chain.
     * For clazz = RealmProject, the 23rd comparison matches.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class is checked before the JSON object is passed to any proxy, so a rejected class
        // leaves the JSON unread by this method.
        checkClass(clazz);

        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            // The proxy result is cast to E with clazz.cast, which throws ClassCastException if
            // the returned object is not an instance of clazz.
            return clazz.cast(RealmChatLogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            return clazz.cast(RealmTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            return clazz.cast(RealmChangeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            return clazz.cast(RealmPowerUpRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            return clazz.cast(RealmSimpleUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            return clazz.cast(RealmApplicationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            return clazz.cast(RealmChatAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            return clazz.cast(RealmWorkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            return clazz.cast(RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            return clazz.cast(RealmNavigationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            return clazz.cast(RealmMemberUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            return clazz.cast(RealmHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            return clazz.cast(RealmLastEnteredRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            return clazz.cast(RealmMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            return clazz.cast(RealmShareRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            return clazz.cast(RealmPowerUpTitleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            return clazz.cast(RealmPlanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            return clazz.cast(RealmStageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            return clazz.cast(RealmTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            return clazz.cast(RealmRoomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            return clazz.cast(RealmProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            return clazz.cast(RealmTaskListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            return clazz.cast(RealmTeamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            return clazz.cast(RealmSimpleCacheRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            return clazz.cast(RealmReminderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            return clazz.cast(RealmRoleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            return clazz.cast(RealmChatMessagePageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            return clazz.cast(RealmMemberInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            return clazz.cast(RealmOrganizationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            return clazz.cast(RealmVoiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            return clazz.cast(RealmSubtaskCountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            return clazz.cast(RealmChatMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            return clazz.cast(RealmEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            return clazz.cast(RealmCollectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            return clazz.cast(RealmDividerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            return clazz.cast(RealmPostRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unknown class creates nothing from the JSON and throws the missing-proxy
            // exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object of clazz by reading an Android JsonReader through the proxy's
     * createUsingJsonStream. Unlike the JSONObject variant, there is no update flag. The reader is
     * passed on as is, so the proxy decides how far it reads. An IOException from reading
     * propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Rejected classes fail here, before the reader is handed to any proxy.
        checkClass(clazz);

        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            // Like the other creating methods, the result is typed through clazz.cast rather than
            // an unchecked cast.
            return clazz.cast(RealmChatLogRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            return clazz.cast(RealmTaskRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            return clazz.cast(RealmChangeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            return clazz.cast(RealmPowerUpRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            return clazz.cast(RealmSimpleUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            return clazz.cast(RealmApplicationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            return clazz.cast(RealmChatAttachmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            return clazz.cast(RealmWorkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            return clazz.cast(RealmUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            return clazz.cast(RealmNavigationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            return clazz.cast(RealmMemberUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            return clazz.cast(RealmHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            return clazz.cast(RealmLastEnteredRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            return clazz.cast(RealmMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            return clazz.cast(RealmShareRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            return clazz.cast(RealmPowerUpTitleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            return clazz.cast(RealmPlanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            return clazz.cast(RealmStageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            return clazz.cast(RealmTagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            return clazz.cast(RealmRoomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            return clazz.cast(RealmProjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            return clazz.cast(RealmTaskListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            return clazz.cast(RealmTeamRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            return clazz.cast(RealmSimpleCacheRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            return clazz.cast(RealmReminderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            return clazz.cast(RealmRoleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            return clazz.cast(RealmChatMessagePageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            return clazz.cast(RealmMemberInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            return clazz.cast(RealmOrganizationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            return clazz.cast(RealmVoiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            return clazz.cast(RealmSubtaskCountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            return clazz.cast(RealmChatMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            return clazz.cast(RealmEventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            return clazz.cast(RealmCollectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            return clazz.cast(RealmDividerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            return clazz.cast(RealmPostRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws before any part of the stream is consumed by this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always reports true. The value is a constant that depends on no model class, realm or
     * argument.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Builds an unmanaged copy of a realm object through the proxy's createDetachedCopy. It passes
     * a starting depth of 0 and maxDepth unchanged, so depth counting begins at the object passed
     * in. The cache maps objects to CacheData and is shared with the caller. Unlike copyOrUpdate,
     * the class always comes from the superclass, so realmObject must be an instance of a proxy
     * subclass of a model class.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.lanvaza.realm.objects.RealmChatLog.class)) {
            // The cast to the model type holds because a proxy instance is an instance of its
            // superclass, which equals clazz in this branch.
            return clazz.cast(RealmChatLogRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmChatLog) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTask.class)) {
            return clazz.cast(RealmTaskRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmTask) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChange.class)) {
            return clazz.cast(RealmChangeRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmChange) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUp.class)) {
            return clazz.cast(RealmPowerUpRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmPowerUp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleUser.class)) {
            return clazz.cast(RealmSimpleUserRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmSimpleUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmApplication.class)) {
            return clazz.cast(RealmApplicationRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmApplication) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatAttachment.class)) {
            return clazz.cast(RealmChatAttachmentRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmChatAttachment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmWork.class)) {
            return clazz.cast(RealmWorkRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmWork) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmUser.class)) {
            return clazz.cast(RealmUserRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmNavigation.class)) {
            return clazz.cast(RealmNavigationRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmNavigation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberUser.class)) {
            return clazz.cast(RealmMemberUserRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmMemberUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmHistory.class)) {
            return clazz.cast(RealmHistoryRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmLastEntered.class)) {
            return clazz.cast(RealmLastEnteredRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmLastEntered) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmInt) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMessage.class)) {
            return clazz.cast(RealmMessageRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmShare.class)) {
            return clazz.cast(RealmShareRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmShare) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPowerUpTitle.class)) {
            return clazz.cast(RealmPowerUpTitleRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmPowerUpTitle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPlan.class)) {
            return clazz.cast(RealmPlanRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmPlan) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmStage.class)) {
            return clazz.cast(RealmStageRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmStage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTag.class)) {
            return clazz.cast(RealmTagRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmTag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRoom.class)) {
            return clazz.cast(RealmRoomRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmRoom) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmProject.class)) {
            return clazz.cast(RealmProjectRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmProject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTaskList.class)) {
            return clazz.cast(RealmTaskListRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmTaskList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmTeam.class)) {
            return clazz.cast(RealmTeamRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmTeam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSimpleCache.class)) {
            return clazz.cast(RealmSimpleCacheRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmSimpleCache) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmReminder.class)) {
            return clazz.cast(RealmReminderRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmReminder) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmRole.class)) {
            return clazz.cast(RealmRoleRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmRole) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessagePage.class)) {
            return clazz.cast(RealmChatMessagePageRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmChatMessagePage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmMemberInfo.class)) {
            return clazz.cast(RealmMemberInfoRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmMemberInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmOrganization.class)) {
            return clazz.cast(RealmOrganizationRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmOrganization) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmVoice.class)) {
            return clazz.cast(RealmVoiceRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmVoice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmSubtaskCount.class)) {
            return clazz.cast(RealmSubtaskCountRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmSubtaskCount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmChatMessage.class)) {
            return clazz.cast(RealmChatMessageRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmChatMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmEvent.class)) {
            return clazz.cast(RealmEventRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmCollection.class)) {
            return clazz.cast(RealmCollectionRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmCollection) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmDivider.class)) {
            return clazz.cast(RealmDividerRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmDivider) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.lanvaza.realm.objects.RealmPost.class)) {
            return clazz.cast(RealmPostRealmProxy.createDetachedCopy((com.lanvaza.realm.objects.RealmPost) realmObject, 0, maxDepth, cache));
        } else {
            // An object whose superclass is not one of the listed model classes ends here, and no
            // copy is made.
            throw getMissingProxyClassException(clazz);
        }
    }
}
