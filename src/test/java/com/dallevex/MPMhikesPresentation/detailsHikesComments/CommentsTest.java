/*
 * Opens a hike's details, shows its comments, then adds a comment on the server and checks that
 * the list grows to show it. A new HikeScreens is made before each test and closed after it.
 */
package com.dallevex.MPMhikesPresentation.detailsHikesComments;

import static com.dallevex.MPMhikesPresentation.HikeScreens.await;
import static org.junit.Assert.assertEquals;

import com.dallevex.MPMhikesPresentation.HikeScreens;
import com.dallevex.MPMhikesPresentation.MpListMapActivity;
import com.dallevex.MPMhikesPresentation.R;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comments of a hike, opened from its details, kept up to date by the hike-comments query. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private HikeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HikeScreens();
    }

    @After
    public void tearDown() throws Exception {
        screens.close();
    }

    @Test
    public void aCommentAddedOnTheServerAppears() throws Exception {
        MpListMapActivity activity = screens.openDetails("Les rives de la Laïta");
        activity.findViewById(R.id.comments_button).performClick();
        assertEquals(Arrays.asList("Superbe balade, très bien balisée.", "Boueux après la pluie."), await(() -> comments(2)));

        screens.fenrero.server.addComment("QP-001", "Jeanne", "Le Bihan", "Les sous-bois sont splendides en mai.", 5);
        // The new comment has to arrive as the third row, index 2, and the author view of that
        // same row shows its first name.
        assertEquals("Les sous-bois sont splendides en mai.", await(() -> comments(3)).get(2));
        assertEquals("Jeanne", screens.rows(R.id.mp_detail_comment_recycle, R.id.author).get(2));
    }

    /**
     * Null stands for "not yet", both while the list is absent and while it still holds another
     * number of rows. For example, comments(3) stays null while 2 rows show.
     */
    private List<String> comments(int count) {
        List<String> comments = screens.rows(R.id.mp_detail_comment_recycle, R.id.comment);
        return comments != null && comments.size() == count ? comments : null;
    }
}
