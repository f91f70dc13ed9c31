/*
 * Hands out the Realm-backed implementation of every store named in DbBuilder. Creating an
 * instance stores a RealmBuilderImpl in RealmProvider, and the shown stores read Realm through
 * that shared static slot. Create the builder before any store uses the database. Each build
 * method creates a new object and caches nothing, so two calls return two separate wrappers over
 * the same database.
 */
package com.lanvaza.realm.db;

import android.content.Context;

import com.lanvaza.db.BaseDb;
import com.lanvaza.db.ChatDb;
import com.lanvaza.db.CollectionDb;
import com.lanvaza.db.DbBuilder;
import com.lanvaza.db.EventDb;
import com.lanvaza.db.HistoryDb;
import com.lanvaza.db.MemberInfoDb;
import com.lanvaza.db.MemberUserDb;
import com.lanvaza.db.OrganizationDb;
import com.lanvaza.db.PostDb;
import com.lanvaza.db.PowerUpDb;
import com.lanvaza.db.ProjectDb;
import com.lanvaza.db.RoleDb;
import com.lanvaza.db.SimpleCacheDb;
import com.lanvaza.db.StageDb;
import com.lanvaza.db.TagDb;
import com.lanvaza.db.TaskDb;
import com.lanvaza.db.TaskListDb;
import com.lanvaza.db.UserDb;
import com.lanvaza.db.WorkDb;
import com.lanvaza.realm.RealmBuilderImpl;
import com.lanvaza.realm.RealmProvider;

public final class DbBuilderImpl implements DbBuilder {

    /**
     * The Context is not kept here. It goes only into the RealmBuilderImpl that is registered with
     * RealmProvider.
     */
    public DbBuilderImpl(Context context) {
        RealmProvider.setBuilder(new RealmBuilderImpl(context));
    }

    @Override
    public <T> BaseDb<T> buildBaseDb() {
        // The generic store gets a DataManager with a null mapping. The typed stores shown here
        // each build their DataManager with a mapping class for their model.
        return new DataManager<>(null);
    }

    @Override
    public CollectionDb buildCollectionDb() {
        return new CollectionDbImpl();
    }

    @Override
    public ChatDb buildChatDb() {
        return new ChatDbImpl();
    }

    @Override
    public EventDb buildEventDb() {
        return new EventDbImpl();
    }

    @Override
    public MemberInfoDb buildMemberInfoDb() {
        return new MemberInfoDbImpl();
    }

    @Override
    public MemberUserDb buildMemberUserDb() {
        return new MemberUserDbImpl();
    }

    @Override
    public OrganizationDb buildOrganizationDb() {
        return new OrganizationDbImpl();
    }

    @Override
    public PostDb buildPostDb() {
        return new PostDbImpl();
    }

    @Override
    public PowerUpDb buildPowerUpDb() {
        return new PowerUpDbImpl();
    }

    @Override
    public ProjectDb buildProjectDb() {
        return new ProjectDbImpl();
    }

    @Override
    public RoleDb buildRoleDb() {
        return new RoleDbImpl();
    }

    @Override
    public SimpleCacheDb buildSimpleCacheDb() {
        return new SimpleCacheDbImpl();
    }

    @Override
    public StageDb buildStageDb() {
        return new StageDbImpl();
    }

    @Override
    public TagDb buildTagDb() {
        return new TagDbImpl();
    }

    @Override
    public TaskDb buildTaskDb() {
        return new TaskDbImpl();
    }

    @Override
    public TaskListDb buildTaskListDb() {
        return new TaskListDbImpl();
    }

    @Override
    public UserDb buildUserDb() {
        return new UserDbImpl();
    }

    @Override
    public WorkDb buildWorkDb() {
        return new WorkDbImpl();
    }

    @Override
    public HistoryDb buildHistoryDb() {
        // History is built like the others, with no arguments; HistoryDbImpl builds its own
        // DataManager with HistoryMapping.
        return new HistoryDbImpl();
    }
}
