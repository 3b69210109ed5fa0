/*
 * Checks InfoListViewModel against the seeded database in a Robolectric application. One test
 * stores ratings through InfoRepository, reads them back, and passes them into getInfoList. The
 * other loads two lists through getVideoList and compares each row's bitmap with the drawable
 * resource it was created from. A fresh view model is built on the test application before each
 * test, and the database is closed after it.
 */
package com.lanmenix.depression.info.infolist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;



import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.Constants;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.data.repository.InfoRepository;
import com.lanmenix.depression.info.article.Article;
import com.lanmenix.depression.info.diaryexamples.DiaryExample;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Asset rows, their pictures from the list's own drawable table, and their stored ratings. */
@RunWith(RobolectricTestRunner.class)
public class InfoListViewModelTest {
    private CBTAppLock mApp;
    private InfoListViewModel mViewModel;

    @Before
    public void setUp() {
        mApp = (CBTAppLock) RuntimeEnvironment.getApplication();
        mViewModel = new InfoListViewModel(mApp);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    @Test
    public void rowsCarryTheStoredRatingOfTheirOwnId() throws InterruptedException {
        // Ratings are written only after seeding has finished. Each list is then read back with
        // await until it is non-empty, so getInfoList receives both lists already filled.
        TestSupport.awaitSeeded(mApp.getDatabase());
        InfoRepository repository = mApp.getInfoRepository();
        DiaryExample example = new DiaryExample();
        example.id = "2";
        example.rating = 4.5f;
        repository.insertExampleRating(example);
        Article article = new Article();
        article.id = "3";
        article.rating = 2f;
        repository.insertArticleRating(article);
        List<DiaryExample> examples = TestSupport.await(repository.getExampleRatings(), list -> !list.isEmpty());
        List<Article> articles = TestSupport.await(repository.getArticleRatings(), list -> !list.isEmpty());

        // Example 1 has no stored rating and reads 0, and example 2 takes its 4.5. The row for id
        // 3 takes the 2 that was stored as an article rating, which the assertions show landing on
        // the example row with the same id.
        List<InfoHolder> rows = TestSupport.await(mViewModel.getInfoList("examples", articles, examples), list -> true);

        assertEquals(3, rows.size());
        assertEquals("1", rows.get(0).info.id);
        assertEquals("Criticized at work", rows.get(0).info.title);
        assertEquals(0f, rows.get(0).rating, 0f);
        assertEquals("2", rows.get(1).info.id);
        assertEquals(4.5f, rows.get(1).rating, 0f);
        assertEquals("3", rows.get(2).info.id);
        assertEquals(2f, rows.get(2).rating, 0f);
    }

    @Test
    public void eachListTakesItsPicturesFromItsOwnDrawableTable() throws InterruptedException {
        // The two lists use separate drawable tables. Row 1 of videos was built from
        // VIDEO_DRAWABLES[1], while row 4 of audios_help, with id 5, uses
        // AUDIO_HELP_NOW_DRAWABLES[10], so the picture index there is not the row position.
        List<InfoHolder> videos = TestSupport.await(mViewModel.getVideoList("videos"), list -> true);
        List<InfoHolder> helpNow = TestSupport.await(mViewModel.getVideoList("audios_help"), list -> true);

        assertEquals(5, videos.size());
        assertEquals(Constants.VIDEO_DRAWABLES[1],
                shadowOf(videos.get(1).info.bitmap).getCreatedFromResId());
        assertEquals("5", helpNow.get(4).info.id);
        assertEquals(Constants.AUDIO_HELP_NOW_DRAWABLES[10],
                shadowOf(helpNow.get(4).info.bitmap).getCreatedFromResId());
    }
}
