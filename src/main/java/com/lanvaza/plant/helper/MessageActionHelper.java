/*
 * Builds display output from a Message: a plain sentence describing an action, a colored activity
 * line for a friend feed, or an icon resource id. Each of the three static methods reads the
 * message's display translation key and compares it, in an if-else chain, with the toString() of
 * MessageActionType constants. A key that matches no branch falls through to a default of an empty
 * string, null or 0. Sentences come from string resources filled in with String.format. The
 * current user's id from PlantAccountAgent decides when an actor is shown as the "you" string.
 * Nothing is kept between calls.
 */
package com.lanvaza.plant.helper;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.model.Plan;
import com.lanvaza.plant.model.PlanGroup;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.utils.DateFormatUtil;

public class MessageActionHelper {


    /**
     * Returns "" for a null message or an unmatched key; otherwise the chosen resource format gets
     * the creator's display name as its first argument and, in some branches, a date, title or
     * user list as the second. A non-null message must carry a display with a translation key and
     * a creator with an id, since each is dereferenced without a check.
     */
    public static String getFullAction(Context context, Message msg) {
        String content = "";
        if(msg!=null){
            String translationKey = msg.getDisplay().getTranslationKey();
            Message.Entities entities = msg.getDisplay().getEntities();
            // equals is called on the creator's id, so that id must be non-null; when it matches
            // the logged-in user, the R.string.you text replaces the creator's own name.
            boolean isMe = msg.getCreator().get_id().equals(PlantAccountAgent.getInstance().getUserId());
            String creator = isMe?context.getString(R.string.you):msg.getCreator().getName();
            if(translationKey.equals(MessageActionType.addPlan.toString())){
                content = String.format(context.getString(R.string.msg_action_add_plan),creator);
            }else if(translationKey.equals(MessageActionType.addDuedate.toString())){
                // Due dates are formatted with the last argument false, while the reminder
                // branches below pass true for the remind value; both rely on entities holding a
                // non-null plan.
                content = String.format(context.getString(R.string.msg_action_add_due_date),creator,
                        DateFormatUtil.suitableDataToString(entities.getPlan().getDueDate(),context,false));
            }else if(translationKey.equals(MessageActionType.removeDuedate.toString())){
                content = String.format(context.getString(R.string.msg_action_remove_due_date),creator);
            }else if(translationKey.equals(MessageActionType.changeDuedate.toString())){
                content = String.format(context.getString(R.string.msg_action_change_due_date),creator,
                        DateFormatUtil.suitableDataToString(entities.getPlan().getDueDate(), context,false));
            }else if(translationKey.equals(MessageActionType.addRemind.toString())){
                content = String.format(context.getString(R.string.msg_action_add_remind),creator,
                        DateFormatUtil.suitableDataToString(entities.getPlan().getRemind(), context,true));
            }else if(translationKey.equals(MessageActionType.removeRemind.toString())){
                content = String.format(context.getString(R.string.msg_action_remove_remind),creator);
            }else if(translationKey.equals(MessageActionType.changeRemind.toString())){
                content = String.format(context.getString(R.string.msg_action_change_remind),creator,
                        DateFormatUtil.suitableDataToString(entities.getPlan().getRemind(), context,true));
            }else if(translationKey.equals(MessageActionType.addNote.toString())){
                content = String.format(context.getString(R.string.msg_action_add_note),creator);
            }else if(translationKey.equals(MessageActionType.removeNote.toString())){
                content = String.format(context.getString(R.string.msg_action_remove_note),creator);
            }else if(translationKey.equals(MessageActionType.changeNote.toString())){
                content = String.format(context.getString(R.string.msg_action_change_note),creator);
            }else if(translationKey.equals(MessageActionType.changeTitle.toString())){
                // The new title is read from the plan entity, so the message is expected to carry
                // the plan as it is after the change.
                content = String.format(context.getString(R.string.msg_action_change_title),creator,
                        entities.getPlan().getTitle());
            }else if(translationKey.equals(MessageActionType.addUsersToPlan.toString())){
                // Joins the affected users with "、" and then drops the trailing separator; for
                // users A and the current user this builds "A、you、" and then "A、you" (with the
                // localized you text). The list must have at least one user: with an empty list
                // the length is 0 and deleteCharAt(-1) throws StringIndexOutOfBoundsException.
                StringBuilder builder = new StringBuilder();
                for(PlantUser user:entities.getUsers()){
                    // Here equals is called on the current user's id, while the remove branch
                    // below calls it on each listed user's id, so the two branches need a non-null
                    // id on different sides.
                    if(PlantAccountAgent.getInstance().getUserId().equals(user.get_id())){
                        builder.append(context.getString(R.string.you));
                    }else{
                        builder.append(user.getName());
                    }
                    builder.append("、");
                }
                // deleteCharAt removes exactly one char, which works because the separator "、" is
                // a single char.
                builder.deleteCharAt(builder.length()-1);
                content = String.format(context.getString(R.string.msg_action_add_users_to_plan),creator, builder.toString());
            }else if(translationKey.equals(MessageActionType.removeUsersFromPlan.toString())){
                StringBuilder builder = new StringBuilder();
                for(PlantUser user:entities.getUsers()){
                    if(user.get_id().equals(PlantAccountAgent.getInstance().getUserId())){
                        builder.append(context.getString(R.string.you));
                    }else{
                        builder.append(user.getName());
                    }
                    builder.append("、");
                }
                builder.deleteCharAt(builder.length()-1);
                content = String.format(context.getString(R.string.msg_action_remove_users_from_plan),creator, builder.toString());
            }else if(translationKey.equals(MessageActionType.joinPlan.toString())){
                content = String.format(context.getString(R.string.msg_action_join_plan), creator);
            }else if(translationKey.equals(MessageActionType.leavePlan.toString())){
                content = String.format(context.getString(R.string.msg_action_leave_plan),creator);
            }else if(translationKey.equals(MessageActionType.finishPlan.toString())){
                content = String.format(context.getString(R.string.msg_action_finish_plan),creator);
            }else if(translationKey.equals(MessageActionType.redoPlan.toString())){
                content = String.format(context.getString(R.string.msg_action_redo_plan),creator);
            }else if(translationKey.equals(MessageActionType.removePlanGroup.toString())){
                // Plan group actions take the group title from entities.getPlanGroup(), which must
                // be non-null for these two keys.
                content = String.format(context.getString(R.string.msg_action_remove_plan_group),creator, entities.getPlanGroup().getTitle());
            }else if(translationKey.equals(MessageActionType.removeUserFromPlanGroup.toString())){
                content = String.format(context.getString(R.string.msg_action_remove_user_from_plan_group),creator, entities.getPlanGroup().getTitle());
            }else if("comment".equals(msg.getType())){
                if(translationKey.equals(MessageActionType.commentWithImageOnPlan.toString())){
                    content = context.getString(R.string.msg_action_send_image);
                }else{
                    content = msg.getDisplay().getEntities().getText();
                }

            }
        }
        return content;
    }

    /**
     * Returns a SpannableString where the plan or plan group title is drawn in the jade color, or
     * null for a null message, the invitation key or any unmatched key. Unlike getFullAction, no
     * creator name is inserted: each format takes only the title.
     */
    public static SpannableString getFriendFullActivity(Context context, Message msg){
        SpannableString spanText = null;
        // The color is resolved before the null check, so it is looked up even when null is
        // returned.
        int spannedColor = ContextCompat.getColor(context,R.color.plant_color_jade);
        if(msg!=null){
            String translationKey = msg.getDisplay().getTranslationKey();
            Message.Entities entities = msg.getDisplay().getEntities();
            if(translationKey.equals(MessageActionType.addPlan.toString())){
                Plan plan = entities.getPlan();
                String showStr = "";
                // A missing plan leaves showStr empty; lastIndexOf("") then returns text.length(),
                // so start and end both equal the length and the span covers no characters.
                if(plan!=null)
                    showStr = entities.getPlan().getTitle();
                String text = String.format(context.getString(R.string.activity_add_plan),showStr);
                // lastIndexOf finds the title's last occurrence, so the inserted title is picked
                // even if the same words also occur earlier in the template. For "Added plan
                // Garden" with title "Garden", startPos is 11.
                int startPos = text.lastIndexOf(showStr);
                // In the add, remove, leave, join, finish and redo branches the span runs to the
                // end of the text, so any template text after the title is colored too; with
                // "Added plan Garden", endPos is 17 and only the title is colored.
                int endPos = text.length();
                spanText = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(spannedColor);
                spanText.setSpan(span,startPos,endPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(translationKey.equals(MessageActionType.removePlan.toString())){
                Plan plan = entities.getPlan();
                String showStr = "";
                if(plan!=null)
                    showStr = entities.getPlan().getTitle();
                String text = String.format(context.getString(R.string.activity_remove_plan),showStr);
                int startPos = text.lastIndexOf(showStr);
                int endPos = text.length();
                spanText = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(spannedColor);
                spanText.setSpan(span,startPos,endPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(translationKey.equals(MessageActionType.leavePlan.toString())){
                Plan plan = entities.getPlan();
                String showStr = "";
                if(plan!=null)
                    showStr = entities.getPlan().getTitle();
                String text = String.format(context.getString(R.string.activity_leave_plan),showStr);
                int startPos = text.lastIndexOf(showStr);
                int endPos = text.length();
                spanText = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(spannedColor);
                spanText.setSpan(span,startPos,endPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(translationKey.equals(MessageActionType.joinPlan.toString())){
                Plan plan = entities.getPlan();
                String showStr = "";
                if(plan!=null)
                    showStr = entities.getPlan().getTitle();
                String text = String.format(context.getString(R.string.activity_join_plan),showStr);
                int startPos = text.lastIndexOf(showStr);
                int endPos = text.length();
                spanText = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(spannedColor);
                spanText.setSpan(span,startPos,endPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(translationKey.equals(MessageActionType.finishPlan.toString())){
                Plan plan = entities.getPlan();
                String showStr = "";
                if(plan!=null)
                    showStr = plan.getTitle();
                String text = String.format(context.getString(R.string.activity_finish_plan),showStr);
                int startPos = text.lastIndexOf(showStr);
                int endPos = text.length();
                spanText = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(spannedColor);
                spanText.setSpan(span,startPos,endPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(translationKey.equals(MessageActionType.redoPlan.toString())){
                Plan plan = entities.getPlan();
                String showStr = "";
                if(plan!=null)
                    showStr = entities.getPlan().getTitle();
                String text = String.format(context.getString(R.string.activity_redo_plan),showStr);
                int startPos = text.lastIndexOf(showStr);
                int endPos = text.length();
                spanText = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(spannedColor);
                spanText.setSpan(span,startPos,endPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(translationKey.equals(MessageActionType.commentWithTextOnPlan.toString())){
                Plan plan = entities.getPlan();
                String showStr = "";
                if(plan!=null)
                    showStr = entities.getPlan().getTitle();
                String text = String.format(context.getString(R.string.activity_send_text),showStr);
                int startPos = text.lastIndexOf(showStr);
                // For comments the span ends right after the title (startPos + title length), so
                // text after the title in the template stays uncolored; for "Commented on Garden:
                // ..." with start 13, end is 19.
                int endPos = startPos+showStr.length();
                spanText = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(spannedColor);
                spanText.setSpan(span,startPos,endPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(translationKey.equals(MessageActionType.commentWithImageOnPlan.toString())){
                Plan plan = entities.getPlan();
                String showStr = "";
                if(plan!=null)
                    showStr = entities.getPlan().getTitle();
                String text = String.format(context.getString(R.string.activity_send_image),showStr);
                int startPos = text.lastIndexOf(showStr);
                int endPos = startPos+showStr.length();
                spanText = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(spannedColor);
                spanText.setSpan(span,startPos,endPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(translationKey.equals(MessageActionType.inviteToPlanGroup.toString())){
                // invitations produce no activity text
            }else if(translationKey.equals(MessageActionType.addPlanGroup.toString())){
                // The same steps are applied to the plan group title instead of a plan, with the
                // span ending right after the title.
                PlanGroup planGroup = entities.getPlanGroup();
                String showStr = "";
                if(planGroup!=null)
                    showStr = planGroup.getTitle();
                String text = String.format(context.getString(R.string.activity_add_plan_group),showStr);
                int startPos = text.lastIndexOf(showStr);
                int endPos = startPos+showStr.length();
                spanText = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(spannedColor);
                spanText.setSpan(span,startPos,endPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(translationKey.equals(MessageActionType.joinPlant.toString())){
                // Joining the app has no entity to show, so the text is wrapped without any span.
                String text = context.getString(R.string.activity_join_plant);
                spanText = new SpannableString(text);
            }
        }

        return spanText;

    }

    /**
     * Maps the same translation key to a drawable id and returns 0 for a null message or an
     * unmatched key. Adding a plan, joining a plan and adding a plan group share the plus icon.
     * The comment types, removePlan and joinPlant get icons here, but the keys handled only by
     * getFullAction, such as due date or note changes, fall through to 0.
     */
    public static int getFriendActivityIconRes(Message msg){
        int resId = 0;
        if(msg!=null){
            String translationKey = msg.getDisplay().getTranslationKey();
            if(translationKey.equals(MessageActionType.commentWithTextOnPlan.toString())){
                resId = R.drawable.ic_circle_chat;
            }else if(translationKey.equals(MessageActionType.commentWithImageOnPlan.toString())){
                resId = R.drawable.ic_circle_picture;
            }else if(translationKey.equals(MessageActionType.removePlan.toString())){
                resId = R.drawable.ic_delete;
            }else if(translationKey.equals(MessageActionType.leavePlan.toString())){
                resId = R.drawable.ic_leave;
            }else if(translationKey.equals(MessageActionType.finishPlan.toString())){
                resId = R.drawable.ic_circle_done_blue;
            }else if(translationKey.equals(MessageActionType.addPlan.toString())){
                resId = R.drawable.ic_circle_plus;
            }else if(translationKey.equals(MessageActionType.redoPlan.toString())){
                resId = R.drawable.ic_circle_redo;
            }else if(translationKey.equals(MessageActionType.joinPlan.toString())){
                resId = R.drawable.ic_circle_plus;
            }else if(translationKey.equals(MessageActionType.addPlanGroup.toString())){
                resId = R.drawable.ic_circle_plus;
            }else if(translationKey.equals(MessageActionType.joinPlant.toString())){
                resId = R.drawable.ic_circle_plant;
            }
        }
        return resId;
    }
}
