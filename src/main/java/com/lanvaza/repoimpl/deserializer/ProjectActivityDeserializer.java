/*
 * Parses a project activity entry that may arrive in either of two layouts. The first layout is
 * recognised by a "content" object that holds an "objectType" and an "objects" array; that array
 * is parsed into the matching model type. When that check fails, the second layout is tried: the
 * "action" string decides which ProjectActivityContent subclass the "content" object is read as.
 * Both paths share one static Gson with ISODateAdapter, and parse failures are logged and give
 * null.
 */
package com.lanvaza.repoimpl.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lanvaza.model.Entry;
import com.lanvaza.model.Event;
import com.lanvaza.model.Post;
import com.lanvaza.model.ProjectActivity;
import com.lanvaza.model.ProjectActivityContent;
import com.lanvaza.model.ProjectProgress;
import com.lanvaza.model.Task;
import com.lanvaza.model.User;
import com.lanvaza.model.Work;
import com.lanvaza.utils.ISODateAdapter;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class ProjectActivityDeserializer implements JsonDeserializer<ProjectActivity> {

    /**
     * Shared by every call and handed to both format parsers, so Date fields parse the same way in
     * each.
     */
    private static final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new ISODateAdapter()).create();

    @Override
    public ProjectActivity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // Stays null if the first-format parser throws, since that assignment never completes. A
        // throw in the second-format parser likewise leaves the null returned by the first.
        ProjectActivity projectActivity = null;

        try {
            // The first format must be tried first because it returns null, not an exception, when
            // the shape does not match. The second parser returns an entry for any object, so
            // reversing the order would stop the first from ever running.
            projectActivity = deserializeFromFormatV1(json, gson);
            if(projectActivity == null) {
                projectActivity = deserializeFromFormatV2(json, gson);
            }


        } catch (JsonSyntaxException | IllegalStateException e) {
            e.printStackTrace();

        }

        return projectActivity;

    }

    /**
     * Returns null, so the caller falls back to the second format, when the input is null, has no
     * "content" object, has no "objectType", or names an objectType not listed here. On a match it
     * parses the whole entry, then replaces its content with a typed content built from the
     * "objects" array and the creator read in the generic parse.
     */
    private ProjectActivity deserializeFromFormatV1(JsonElement json, Gson gson) throws JsonSyntaxException, IllegalStateException {
        ProjectActivity projectActivity;
        if (json == null || json.getAsJsonObject() == null) {
            projectActivity = null;
        } else {

            // getAsJsonObject on a member returns null when "content" is absent. That null is the
            // signal that this entry is not in the first format.
            JsonObject jContent = json.getAsJsonObject().getAsJsonObject("content");
            if (jContent == null) {
                projectActivity = null;
            } else {
                JsonElement jObjectType = jContent.get("objectType");

                if (jObjectType == null) {
                    projectActivity = null;
                } else {
                    String objectType = jObjectType.getAsString();

                    // The generic parse comes first so the typed content can copy its creator. The
                    // entry's other fields are kept as parsed.
                    projectActivity = gson.fromJson(json, ProjectActivity.class);
                    ProjectActivityContent projectActivityContent = projectActivity.getContent();

                    // Task, post, event, entry and progress keep a single object, while work and
                    // user keep the whole list. For example, "objectType": "user" with objects
                    // [U1, U2] yields a UsersContent holding both users.
                    if ("task".equals(objectType)) {
                        // getAsJsonArray returns null when "objects" is missing, and Gson then
                        // returns null for the list. That is why each branch checks the list for
                        // null.
                        List<Task> tasks = gson.fromJson(jContent.getAsJsonArray("objects"), new
                                TypeToken<List<Task>>() {
                                }.getType());

                        ProjectActivityContent.TaskContent taskContent = new ProjectActivityContent.TaskContent();
                        // Only the first object is kept. An empty or missing "objects" array
                        // leaves it null.
                        taskContent.setTask(tasks != null && !tasks.isEmpty() ? tasks.get(0) : null);
                        // Falls back to an empty creator when the generic parse produced no
                        // content. Every branch below uses the same fallback.
                        taskContent.setCreator(projectActivityContent != null ? projectActivityContent.getCreator() :
                                "");

                        projectActivity.setContent(taskContent);
                    } else if ("post".equals(objectType)) {

                        List<Post> posts = gson.fromJson(jContent.getAsJsonArray("objects"), new
                                TypeToken<List<Post>>() {
                                }.getType());

                        ProjectActivityContent.PostContent postContent = new ProjectActivityContent.PostContent();
                        postContent.setPost(posts != null && !posts.isEmpty() ? posts.get(0) : null);
                        postContent.setCreator(projectActivityContent != null ? projectActivityContent.getCreator() :
                                "");

                        projectActivity.setContent(postContent);
                    } else if ("work".equals(objectType)) {

                        List<Work> works = gson.fromJson(jContent.getAsJsonArray("objects"), new
                                TypeToken<List<Work>>() {
                                }.getType());

                        ProjectActivityContent.WorksContent worksContent = new ProjectActivityContent.WorksContent();
                        // The full list is stored, so an empty array gives an empty list and a
                        // missing one gives null.
                        worksContent.setWorks(works);
                        worksContent.setCreator(projectActivityContent != null ? projectActivityContent.getCreator() :
                                "");

                        projectActivity.setContent(worksContent);
                    } else if ("event".equals(objectType)) {

                        List<Event> events = gson.fromJson(jContent.getAsJsonArray("objects"), new
                                TypeToken<List<Event>>() {
                                }.getType());

                        ProjectActivityContent.EventContent eventContent = new ProjectActivityContent.EventContent();
                        eventContent.setEvent(events != null && !events.isEmpty() ? events.get(0) : null);
                        eventContent.setCreator(projectActivityContent != null ? projectActivityContent.getCreator()
                                : "");

                        projectActivity.setContent(eventContent);
                    } else if ("entry".equals(objectType)) {

                        List<Entry> entries = gson.fromJson(jContent.getAsJsonArray("objects"), new
                                TypeToken<List<Entry>>() {
                                }.getType());

                        ProjectActivityContent.EntryContent entryContent = new ProjectActivityContent.EntryContent();
                        entryContent.setEntry(entries != null && !entries.isEmpty() ? entries.get(0) : null);
                        entryContent.setCreator(projectActivityContent != null ? projectActivityContent.getCreator()
                                : "");

                        projectActivity.setContent(entryContent);
                    } else if ("user".equals(objectType)) {

                        List<User> users = gson.fromJson(jContent.getAsJsonArray("objects"), new
                                TypeToken<List<User>>() {
                                }.getType());

                        ProjectActivityContent.UsersContent usersContent = new ProjectActivityContent.UsersContent();
                        usersContent.setUsers(users);
                        usersContent.setCreator(projectActivityContent != null ? projectActivityContent.getCreator() :
                                "");

                        projectActivity.setContent(usersContent);
                    } else if ("progress".equals(objectType)) {

                        List<ProjectProgress> progresses = gson.fromJson(jContent.getAsJsonArray("objects"), new
                                TypeToken<List<ProjectProgress>>() {
                                }.getType());

                        ProjectActivityContent.ProjectProgressContent projectProgressContent = new ProjectActivityContent
                                .ProjectProgressContent();
                        projectProgressContent.setProjectProgress(
                                progresses != null && !progresses.isEmpty() ? progresses.get(0) : null);
                        projectProgressContent.setCreator(
                                projectActivityContent != null ? projectActivityContent.getCreator() : "");

                        projectActivity.setContent(projectProgressContent);
                    } else {
                        // An unknown objectType discards the generic parse and returns null, so
                        // the second-format parser gets a turn.
                        projectActivity = null;
                    }
                }
            }
        }
        return projectActivity;
    }

    /**
     * Parses the whole entry, then reads its "content" again as the subclass chosen by the
     * "action" string. The checks below run in order and the first match wins; no action string is
     * listed in two predicates, so the order does not change the outcome. Actions that match none,
     * including a null action, fall back to plain ProjectActivityContent.
     */
    private ProjectActivity deserializeFromFormatV2(JsonElement json, Gson gson) {

        ProjectActivity projectActivity = gson.fromJson(json, ProjectActivity.class);

        // May be null when the entry has no "content". Gson then returns null, and the entry ends
        // up with no content.
        JsonElement jContent = json.getAsJsonObject().get("content");
        ProjectActivityContent projectActivityContent;

        String action = projectActivity.getAction();

        if (ofTask(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.TaskContent.class);
        } else if (ofTaskList(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.TaskListContent.class);
        } else if (ofPost(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.PostContent.class);
        } else if (ofEvent(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.EventContent.class);
        } else if (ofWork(action)) {
            // Single-work actions such as remove, archive and share use WorkContent. Creation uses
            // the plural WorksContent: "activity.project.create.works" is handled by the next
            // branch.
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.WorkContent.class);
        } else if (ofWorks(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.WorksContent.class);
        } else if (ofEntry(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.EntryContent.class);
        } else if (ofApplication(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.ApplicationContent.class);
        } else if (ofCollection(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.CollectionContent.class);
        } else if (ofOrganization(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.OrganizationContent.class);
        } else if (ofProject(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.ProjectContent.class);
        } else if (ofTag(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.TagContent.class);
        } else if (ofTeam(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.TeamContent.class);
        } else if (ofUser(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.UserContent.class);
        } else if (ofUsers(action)) {
            // Used for "activity.project.invite.members". Single-member actions were already
            // matched by ofUser.
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.UsersContent.class);
        } else if (ofSimpleContent(action)) {
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.SimpleContent.class);
        } else {
            // Unrecognised actions still keep the fields of the base content type instead of being
            // dropped.
            projectActivityContent = gson.fromJson(jContent, ProjectActivityContent.class);
        }

        projectActivity.setContent(projectActivityContent);

        return projectActivity;
    }

    /**
     * Each predicate is an exact, case-sensitive match against fixed action strings. A null action
     * matches nothing because equals is called on the literal.
     */
    private boolean ofTask(String action) {
        return "activity.project.archive.task".equals(action)
                || "activity.project.unarchive.task".equals(action) ||
                "activity.project.create.task".equals(action) ||
                "activity.project.finish.task".equals(action) ||
                "activity.project.redo.task".equals(action) ||
                "activity.project.remove.task".equals(action) ||
                "activity.project.share.task.readonly".equals(action) ||
                "activity.project.unshare.task.readonly".equals(action) ||
                "activity.project.share.task.invited".equals(action) ||
                "activity.project.unshare.task.invited".equals(action);
    }

    private boolean ofPost(String action) {
        return "activity.project.remove.post".equals(action) ||
                "activity.project.unarchive.post".equals(action) ||
                "activity.project.archive.post".equals(action) ||
                "activity.project.create.post".equals(action) ||
                "activity.project.share.post.readonly".equals(action) ||
                "activity.project.unshare.post.readonly".equals(action) ||
                "activity.project.share.post.invited".equals(action) ||
                "activity.project.unshare.post.invited".equals(action);
    }

    private boolean ofEvent(String action) {
        return "activity.project.remove.event".equals(action) ||
                "activity.project.unarchive.event".equals(action) ||
                "activity.project.archive.event".equals(action) ||
                "activity.project.create.event".equals(action) ||
                "activity.project.share.event.readonly".equals(action) ||
                "activity.project.unshare.event.readonly".equals(action) ||
                "activity.project.share.event.invited".equals(action) ||
                "activity.project.unshare.event.invited".equals(action);
    }

    private boolean ofWork(String action) {
        return "activity.project.remove.work".equals(action) ||
                "activity.project.unarchive.work".equals(action) ||
                "activity.project.archive.work".equals(action) ||
                "activity.project.share.work.readonly".equals(action) ||
                "activity.project.unshare.work.readonly".equals(action) ||
                "activity.project.share.work.invited".equals(action) ||
                "activity.project.unshare.work.invited".equals(action);
    }

    /**
     * Only the creation of works maps here; the other work actions are in ofWork.
     */
    private boolean ofWorks(String action) {
        return "activity.project.create.works".equals(action);
    }

    private boolean ofEntry(String action) {
        return "activity.project.remove.entry".equals(action) ||
                "activity.project.unarchive.entry".equals(action) ||
                "activity.project.archive.entry".equals(action) ||
                "activity.project.create.entry".equals(action);

    }

    private boolean ofCollection(String action) {
        return "activity.project.remove.collection".equals(action) ||
                "activity.project.unarchive.collection".equals(action) ||
                "activity.project.archive.collection".equals(action) ||
                "activity.project.create.collection".equals(action);
    }

    /**
     * Matches only the exact "tasklist" strings, so "activity.project.create.task" still goes to
     * ofTask and not here.
     */
    private boolean ofTaskList(String action) {
        return "activity.project.remove.tasklist".equals(action) ||
                "activity.project.unarchive.tasklist".equals(action) ||
                "activity.project.archive.tasklist".equals(action) ||
                "activity.project.create.tasklist".equals(action);
    }

    private boolean ofTag(String action) {
        return "activity.project.remove.tag".equals(action) ||
                "activity.project.unarchive.tag".equals(action) ||
                "activity.project.archive.tag".equals(action) ||
                "activity.project.create.tag".equals(action);
    }

    /**
     * Actions on the project itself, including bare ones such as "activity.project.remove" with no
     * object suffix.
     */
    private boolean ofProject(String action) {
        return "activity.project.remove".equals(action) ||
                "activity.project.archive".equals(action) ||
                "activity.project.unarchive".equals(action) ||
                "activity.project.update.name".equals(action) ||
                "activity.project.update.description".equals(action) ||
                "activity.project.update.logo".equals(action) ||
                "activity.project.update.visibility".equals(action);
    }

    private boolean ofApplication(String action) {
        return "activity.project.enable.application".equals(action) ||
                "activity.project.disable.application".equals(action) ||
                "activity.project.enable.plugin".equals(action) ||
                "activity.project.disable.plugin".equals(action);
    }

    /**
     * Joining through a user's invite link or QR code lands here. The same joins without ".user"
     * are matched by ofSimpleContent.
     */
    private boolean ofUser(String action) {
        return "activity.project.transfer.to.user".equals(action) ||
                "activity.project.join.from.user.invite.link".equals(action) ||
                "activity.project.join.from.user.qrcode".equals(action) ||
                "activity.project.remove.member".equals(action);
    }

    /**
     * A plural invite maps to UsersContent, unlike the single-member actions in ofUser.
     */
    private boolean ofUsers(String action) {
        return "activity.project.invite.members".equals(action);
    }

    private boolean ofOrganization(String action) {
        return "activity.project.transfer.to.organization".equals(action);
    }

    private boolean ofTeam(String action) {
        return "activity.project.remove.team".equals(action) ||
                "activity.project.add.team.and.members".equals(action) ||
                "activity.project.remove.team.and.members".equals(action);
    }

    /**
     * Joins and self-removal that are parsed as SimpleContent rather than UserContent.
     */
    private boolean ofSimpleContent(String action) {
        return "activity.project.join.from.qrcode".equals(action) ||
                "activity.project.join.from.invite.link".equals(action) ||
                "activity.project.join.from.weixin".equals(action) ||
                "activity.project.join.as.organization.owner".equals(action) ||
                "activity.project.remove.self".equals(action);
    }
}
