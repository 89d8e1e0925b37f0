/*
 * Binds a list of comments to recycled rows that show the author's first name, the comment text, a
 * picture loaded with Glide and a one-to-five star rating. The adapter keeps the list it is given,
 * not a copy, so a caller that changes that list and then calls notifyDataSetChanged sees the new
 * rows. Each ViewHolder looks up its views once, so binding only sets content.
 */
package com.dallevex.MPMhikesPresentation.detailsHikesComments.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.model.MpComment;

import java.util.ArrayList;
import java.util.List;

public class AdapterComments  extends RecyclerView.Adapter<AdapterComments.ViewHolder>{

    private static final String TAG = AdapterComments.class.getSimpleName();

    /**
     * Replaced by the constructor argument. This list is read on every count and bind, so later
     * changes to it show after a notify call.
     */
    private List<MpComment> comments = new ArrayList<>();
    /**
     * Used by Glide and for the star drawables. When it is null, the stars are left as the
     * recycled row had them.
     */
    private Context context ;

    public AdapterComments(List<MpComment> comments, Context context) {
        // Stores the caller's list itself; the comments fragment relies on this by clearing and
        // refilling that same list.
        this.comments = comments;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The parent supplies the layout parameters, and attachToRoot is false because
            // RecyclerView adds the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_details_hikes, parent, false);
            return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Rows are recycled, so the name, text, picture and stars below are set on every bind to avoid
        // keeping them from a previous comment.
        MpComment comment = comments.get(position);
            // A null entry skips all binding for that position.
            if (comment != null)
            {
                // Both names must be present, yet only the first name is shown; otherwise the name
                // text is cleared.
                if (comment.getFirstName() != null  && comment.getLastName() != null)
                {
                    holder.nameAuthor.setText(comment.getFirstName());
                }
                else
                {
                    holder.nameAuthor.setText("");
                }

                // Here equalsIgnoreCase with an empty string is only an emptiness test.
                if (comment.getComment() != null && !comment.getComment().equalsIgnoreCase(""))
                {
                    holder.commentDescription.setText(comment.getComment());
                }
                else
                {
                    holder.commentDescription.setText("");
                }
                if (comment.getGradeUser() != null && !comment.getGradeUser().equalsIgnoreCase(""))
                {
                    // The placeholder shows while the image loads, and the error drawable shows if
                    // the load fails. ALL caches both the fetched data and the resized result on
                    // disk, and dontAnimate stops a fade on rows that rebind often.
                    Glide.with(context)
                            .load(comment.getGradeUser())
                            .placeholder(R.drawable.circle_image_holder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.ic_userphoto)
                            .dontAnimate()
                            .into(holder.userGrade) ;


                }
                else
                {
                    // Clearing cancels any load still running for this recycled view, so an
                    // earlier comment's picture cannot land after the placeholder is set.
                    Glide.clear(holder.userGrade);
                    holder.userGrade.setImageResource(R.drawable.placeholder_user);
                }

                // Stars are drawn as the backgrounds of five images: yellow up to the note and
                // pale after it.
                if (context != null && comment.getNote() != null && !comment.getNote().equalsIgnoreCase(""))
                {

                    String note = comment.getNote() ;
                    // A string switch matches the exact text, so "4.0" or " 4" do not match "4"
                    // and take the default case of one yellow star.
                    switch (note){
                        case "2":
                            holder.startNoteOne.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteTwo.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteThird.setBackground(context.getDrawable(R.drawable.etoile_clair));
                            holder.startNoteFour.setBackground(context.getDrawable(R.drawable.etoile_clair));
                            holder.startNoteFive.setBackground(context.getDrawable(R.drawable.etoile_clair));

                            break;
                        case "3":
                            holder.startNoteOne.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteTwo.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteThird.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteFour.setBackground(context.getDrawable(R.drawable.etoile_clair));
                            holder.startNoteFive.setBackground(context.getDrawable(R.drawable.etoile_clair));

                            break;
                        case "4":
                            holder.startNoteOne.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteTwo.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteThird.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteFour.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteFive.setBackground(context.getDrawable(R.drawable.etoile_clair));

                            break;
                        case "5":
                            holder.startNoteOne.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteTwo.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteThird.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteFour.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteFive.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            break;
                        case "1":
                        default:
                            // "1" and any unknown note show a single star
                            holder.startNoteOne.setBackground(context.getDrawable(R.drawable.etoilejaune));
                            holder.startNoteTwo.setBackground(context.getDrawable(R.drawable.etoile_clair));
                            holder.startNoteThird.setBackground(context.getDrawable(R.drawable.etoile_clair));
                            holder.startNoteFour.setBackground(context.getDrawable(R.drawable.etoile_clair));
                            holder.startNoteFive.setBackground(context.getDrawable(R.drawable.etoile_clair));

                            break;
                    }



                }
                else if (context != null)
                {
                    holder.startNoteOne.setBackground(context.getDrawable(R.drawable.etoile_clair));
                    holder.startNoteTwo.setBackground(context.getDrawable(R.drawable.etoile_clair));
                    holder.startNoteThird.setBackground(context.getDrawable(R.drawable.etoile_clair));
                    holder.startNoteFour.setBackground(context.getDrawable(R.drawable.etoile_clair));
                    holder.startNoteFive.setBackground(context.getDrawable(R.drawable.etoile_clair));
                }

            }

    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size. Adding to that list without a notify call leaves
        // RecyclerView out of step with it.
        return comments.size();
    }

    /**
     * Each field is found by id when the row is created. The five star images map in order to one
     * through five stars.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameAuthor ;
        private TextView commentDescription ;
        private ImageView startNoteOne, startNoteTwo, startNoteThird , startNoteFour , startNoteFive ;
        private ImageView userGrade ;

        public ViewHolder(View itemView) {
            super(itemView);
            nameAuthor = (TextView) itemView.findViewById(R.id.author);
            commentDescription = itemView.findViewById(R.id.comment) ;
            startNoteOne = itemView.findViewById(R.id.start_note_one) ;
            startNoteTwo = itemView.findViewById(R.id.start_note_two) ;
            startNoteThird = itemView.findViewById(R.id.start_note_third) ;
            startNoteFour = itemView.findViewById(R.id.start_note_fourt) ;
            startNoteFive = itemView.findViewById(R.id.start_note_five) ;
            userGrade = itemView.findViewById(R.id.iv_grade) ;
        }

    }
}
