/*
 * On each quiz list emission, if the list does not hold exactly 13 quizzes, the fragment parses
 * the questions, tests, scales and results arrays from JSON assets with Gson and hands them to
 * QuizListViewModel; it then resubscribes to the completion data. Each completion emission pairs
 * every quiz except id 43 with its completion record and submits the result to QuizListAdapter.
 * Cards post QuizCommands to a LiveData observed here, which become navigation commands on the
 * activity's NavigationViewModel or a share intent. The e-mail path chains two one-shot reads from
 * ResultsViewModel, scale scores and then results, before building the text.
 */
package com.lanmenix.depression.quiz.quizlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.quiz.QuizCommand;
import com.lanmenix.depression.quiz.deserializer.QuestionDeserializer;
import com.lanmenix.depression.quiz.deserializer.ResultsDeserializer;
import com.lanmenix.depression.quiz.deserializer.ScaleDeserializer;
import com.lanmenix.depression.quiz.deserializer.TestDeserializer;
import com.lanmenix.depression.quiz.model.Question;
import com.lanmenix.depression.quiz.model.Quiz;
import com.lanmenix.depression.quiz.model.QuizCompleted;
import com.lanmenix.depression.quiz.model.Result;
import com.lanmenix.depression.quiz.model.Scale;
import com.lanmenix.depression.quiz.model.ScaleScore;
import com.lanmenix.depression.quiz.results.ResultsViewModel;
import com.lanmenix.depression.utilities.JsonConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* Shows the list of quizzes with their completion state. Card commands open a quiz, open its
* results or send the results by e-mail. On first run the quiz data is loaded from the assets.
*/

public class QuizListFragment extends BaseFragment {

    private QuizListViewModel mQuizListViewModel;
    private ResultsViewModel mResultListViewModel;
    private QuizListAdapter mQuizListAdapter;
    /**
     * Set by loadQuizList before it subscribes to completion data, so loadQuizHolders pairs
     * against the latest quizzes.
     */
    private List<Quiz> mQuizList;
    /**
     * Scale scores from the latest e-mail request, read by sendEmailList to score each result.
     */
    private List<ScaleScore> mScaleResults;
    /**
     * Kept so the next quiz list emission can drop this LiveData's observers before subscribing
     * again.
     */
    private LiveData<List<QuizCompleted>> mQuizCompletedData;


    @Override
    protected int getLayoutId() {
        return R.layout.quiz_list_recyclerview;
        }

    @Override
    protected void addInitialView(View view) {
        TextView textView = view.findViewById(R.id.headerTV);
        textView.setText(getString(R.string.learn_about_yourself));
        textView.setTextSize(24);


        RecyclerView recyclerView = view.findViewById(R.id.list);
        if (getActivity() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            MutableLiveData<QuizCommand> commands = new MutableLiveData<>();
            // Observed with the view's lifecycle, so commands keep being delivered while the
            // view is alive.
            commands.observe(getViewLifecycleOwner(), this::onCommand);
            mQuizListAdapter = new QuizListAdapter(commands);
            recyclerView.setAdapter(mQuizListAdapter);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Scoped to this fragment's ViewModelStore, so later gets in this fragment return the same
        // instance.
        mQuizListViewModel = new ViewModelProvider(this).get(QuizListViewModel.class);
        mQuizListViewModel.getAllQuizzes().observe(lifecycleOwner, this::loadQuizList);
        }

    private void loadQuizList(final List<Quiz> quizList) {
        mQuizList = quizList;
        //if quiz table not already loaded
        if (13 != quizList.size()) {
            // These run on the main thread, since LiveData observers are called there; each one
            // parses an asset and hands the list to the ViewModel. The check looks only at the
            // count, so any quiz table size other than 13 triggers a reload.
            loadQuestions();
            loadQuizzes();
            loadScales();
            loadResults();
        }
        if (mQuizCompletedData != null) {
            // Each quiz list emission calls getAllQuizCompleted again; without removing the
            // earlier observers, every past subscription would keep calling loadQuizHolders.
            mQuizCompletedData.removeObservers(getViewLifecycleOwner());
        }
        mQuizCompletedData = mQuizListViewModel.getAllQuizCompleted();
        mQuizCompletedData.observe(getViewLifecycleOwner(), this::loadQuizHolders);
    }

    private void loadQuizHolders(final List<QuizCompleted> quizCompleted) {
        final List<QuizHolder> quizHolders = new ArrayList<>();
        for (Quiz quiz : mQuizList) {
            if (!quiz.id.equalsIgnoreCase("43")) {
                QuizHolder quizHolder = new QuizHolder();
                quizHolder.quiz = quiz;
                // A default record marked not completed is used when no completion row matches, so
                // bind can read quizCompleted without a null check; if several rows share the id,
                // the last one wins.
                QuizCompleted quizComp = new QuizCompleted();
                quizComp.id = quiz.id;
                quizComp.completed = false;
                quizHolder.quizCompleted = quizComp;
                for (QuizCompleted qc : quizCompleted) {
                    if (qc.id.equalsIgnoreCase(quiz.id)) {
                        quizHolder.quizCompleted = qc;
                    }
                }
                quizHolders.add(quizHolder);
            }
        }
        mQuizListAdapter.submitList(quizHolders);
    }

    /**
    * Dispatches a command sent from a quiz card.
    *
    * @param quizCommand is the abstracted command that needs to be parsed.
    */
    private void onCommand(final QuizCommand quizCommand) {
        switch (quizCommand.command) {
            case VIEW:
                launchViewFragment(quizCommand.quizHolder.quiz);
                break;
            case RESULTS:
                launchResultsFragment(quizCommand.quizHolder.quiz);
                break;
            case SEND:
                sendEmail(quizCommand.quizHolder.quiz);
                break;
            default:
                throw new UnsupportedOperationException("Unhandled command " + quizCommand.command);
            }
        }

    private void launchResultsFragment(final Quiz quiz) {
        if (getActivity() != null) {
            // The NavigationViewModel comes from the activity, so the command reaches observers of
            // that activity-scoped instance rather than one scoped to this fragment.
            NavigationViewModel navigationViewModel = new ViewModelProvider(getActivity()).get(NavigationViewModel.class);
            NavigationCommand navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.RESULT_LIST);
            navigationCommand.scaleIds = quiz.scale_ids;
            navigationCommand.quizName = quiz.test_name;
            navigationCommand.quizId = quiz.id;
            navigationViewModel.updateCurrentFragment(navigationCommand); //update NavigationViewModel to launch results
            }
        }

    private void launchViewFragment(final Quiz quiz) {
        if (getActivity() != null) {
            NavigationViewModel navigationViewModel = new ViewModelProvider(getActivity()).get(NavigationViewModel.class);
            NavigationCommand navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.QUIZ);
            navigationCommand.quizId = quiz.id;
            navigationCommand.scaleIds = quiz.scale_ids;
            navigationCommand.quizName = quiz.test_name;
            navigationViewModel.updateCurrentFragment(navigationCommand); //update NavigationViewModel to launch quiz
            }
        }

    private void sendEmail(final Quiz quiz) {
        // The scale ids are copied into an array because the ResultsViewModel factory and queries
        // take String[].
        String[] scaleIds = quiz.scale_ids.toArray(new String[0]);
        if (getActivity() != null) {
            ResultsViewModel.Factory factory = new ResultsViewModel.Factory(getActivity().getApplication(), scaleIds);
            // ViewModelProvider returns an existing ResultsViewModel from this fragment's store if
            // there is one, so the factory's scale ids apply only the first time; the queries
            // below take the ids directly.
            mResultListViewModel = new ViewModelProvider(this, factory).get(ResultsViewModel.class);
            final LiveData<List<ScaleScore>> scaleScoresData = mResultListViewModel.getScaleScoresForEmail(scaleIds);
            scaleScoresData.observe(this.getViewLifecycleOwner(), scaleScores -> {
                // The observer removes itself on the first value, so each tap builds one e-mail
                // and later emissions do not send it again.
                scaleScoresData.removeObservers(this.getViewLifecycleOwner());
                onLoadScaleResults(scaleScores, quiz.test_name, scaleIds);
            });
            }
        }

    private void onLoadScaleResults(final List<ScaleScore> scaleScoreList, final String title, final String[] scaleIds) {
        mScaleResults = scaleScoreList;
        // Runs only after the scale scores arrive, so mScaleResults is set when sendEmailList
        // reads it; this observer is also removed after its first value.
        final LiveData<List<Result>> resultsData = mResultListViewModel.getResultsForEmail(scaleIds);
        resultsData.observe(this.getViewLifecycleOwner(), resultList -> {
            resultsData.removeObservers(this.getViewLifecycleOwner());
            sendEmailList(resultList, title);
        });
        }

    private void sendEmailList(final List<Result> resultList, final String title) {
        StringBuilder sb = new StringBuilder();
        int score;
        String emailText;
        for (final Result result : resultList) {
            score = 0;
            // Takes the first scale score with the result's scale id, ignoring case; a result with
            // no matching score gets 0.
            for (ScaleScore scaleScore : mScaleResults) {
                if (scaleScore.scale_id.equalsIgnoreCase(result.scale_id)) {
                    score = scaleScore.score;
                    break;
                }
                }
            emailText = createEmailText(score, result);
            sb.append(emailText);
            }
        if (getActivity() != null) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
            // The body is the title, a line of asterisks and a blank line, then one block per
            // result.
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, title + "\n" + "**********************************" + "\n\n" + sb);

            // The chooser lets the user pick any app that handles ACTION_SEND for plain text.
            getActivity().startActivity(Intent.createChooser(sendIntent, getActivity().getResources().getString(R.string.txtsendusing)));
        }
        }

    private String createEmailText(final int score, final Result result) {
        String trait;
        String scoreText;
        String interpretation;
        // Stays null if the fragment is no longer attached to an activity.
        String emailText = null;
        if (getActivity() != null) {
            // Scales the raw score to 0 to 100 as if each question were worth 4 points. Example:
            // 10 questions and a raw score of 20 give 100 / 40 × 20 = 50, which selects the
            // average text; a raw score of 13 gives 32.5, rounded to 33, which still counts as
            // low.
            int resultScore = (int) Math.round((100D / (result.question_count * 4)) * score);
            scoreText = getActivity().getResources().getString(R.string.txtscore) + ": " + resultScore + "/" + 100;
            if (resultScore <= 33) {
                interpretation = result.low_text;
            } else if (resultScore >= 67) {
                interpretation = result.high_text;
            } else {
                interpretation = result.average_text;
            }

            trait = result.trait_title + "\n" + "\n";
            trait += scoreText + "\n" + "\n" + result.description + "\n" + "\n" + interpretation
                + "\n" + "\n" + "**********************************" + "\n" + "\n";
            emailText = trait;
            }
        return emailText;
        }

    private void loadQuestions() {
        JSONArray array = new JSONArray();
        try {
            // If the JSON cannot be parsed, the exception is printed and array stays empty, so
            // Gson yields an empty list that is still passed to the ViewModel.
            array = getJsonArray(getContext(), "questions");
            } catch (JSONException e) {
            e.printStackTrace();
            }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Question.class, new QuestionDeserializer());
        Gson gson = gsonBuilder.create();
        // The anonymous TypeToken subclass keeps the List<Question> element type, so Gson runs
        // QuestionDeserializer on each element.
        List<Question> questions = gson.fromJson(String.valueOf(array), new TypeToken<List<Question>>() { }.getType());
        mQuizListViewModel.loadQuestions(questions);
        }

    private static JSONArray getJsonArray(final Context context, final String jsonName) throws JSONException {
        // The same name is both the asset argument and the key of the array in its top-level
        // object, so each asset must hold its array under a key equal to its own name.
        JSONObject obj = new JSONObject(JsonConverter.loadJSONFromAsset(jsonName, context));
        return obj.getJSONArray(jsonName);
        }

    private void loadQuizzes() {
        JSONArray array = new JSONArray();
        try {
            array = getJsonArray(getContext(), "tests");
            } catch (JSONException e) {
            e.printStackTrace();
            }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Quiz.class, new TestDeserializer());
        Gson gson = gsonBuilder.create();
        // Same pattern as loadQuestions, with TestDeserializer building each Quiz.
        List<Quiz> quizzes = gson.fromJson(String.valueOf(array), new TypeToken<List<Quiz>>() { }.getType());

        mQuizListViewModel.loadQuizList(quizzes);
        }

    private void loadScales() {
        JSONArray array = new JSONArray();
        try {
            array = getJsonArray(getContext(), "scales");
            } catch (JSONException e) {
            e.printStackTrace();
            }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Scale.class, new ScaleDeserializer());
        Gson gson = gsonBuilder.create();
        List<Scale> scaleList = gson.fromJson(String.valueOf(array), new TypeToken<List<Scale>>() { }.getType());

        mQuizListViewModel.loadScales(scaleList);
        }

    private void loadResults() {
        JSONArray array = new JSONArray();
        try {
            array = getJsonArray(getContext(), "results");
            } catch (JSONException e) {
            e.printStackTrace();
            }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Result.class, new ResultsDeserializer());
        Gson gson = gsonBuilder.create();
        List<Result> resultList = gson.fromJson(String.valueOf(array), new TypeToken<List<Result>>() { }.getType());

        mQuizListViewModel.loadAllResults(resultList);
        }
}
