/*
 * Gives the edit screens access to affirmation storage in DiaryEntryRepository: inserts, deletes,
 * and category queries in plain or alphabetic order. It also holds an observable sort flag seeded
 * from the affirmations_alphabetic preference.
 */
package com.lanmenix.depression.affirmations.editCustomAffirmations;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.model.Affirmation;
import com.lanmenix.depression.data.repository.DiaryEntryRepository;
import com.lanmenix.depression.utilities.Utilities;

import java.util.List;

public class EditAffirmationsViewModel extends AndroidViewModel {

    private final DiaryEntryRepository mRepository;
    private MutableLiveData<Boolean> mObservableOrder = new  MutableLiveData<>();

    public EditAffirmationsViewModel (Application application) {
        super(application);

       // Requires the app's Application to be a CBTAppLock; any other class makes this cast throw
       // ClassCastException.
       mRepository = ((CBTAppLock) application).getDiaryEntryRepository();
       // setValue, like setAlphabetic below, must run on the main thread.
       mObservableOrder.setValue(Utilities.getBooleanPrefs("affirmations_alphabetic",
               getApplication()));
    }

    void addCustomAffirmation(final Affirmation affirmation) {
        mRepository.insertAffirmation(affirmation);
    }

    void deleteCustomAffirmation(final Affirmation affirmation) {
        mRepository.deleteAffirmation(affirmation);
    }

    /**
     * isAlphabetic chooses the query: true gives the alphabetic variant and false the plain
     * category query.
     */
    public LiveData<List<Affirmation>> getAllForDelete(String affirmationTitle, boolean isAlphabetic) {
        if (isAlphabetic) {
            return mRepository.getAllAffirmationsInCategoryAlphabeticOrder(affirmationTitle);
        } else {
            return mRepository.getAllAffirmationsInCategory(affirmationTitle);
        }
    }

    void setAlphabetic(final boolean order) {
        mObservableOrder.setValue(order);
    }

    public MutableLiveData<Boolean> getAlphabetic() {
        return mObservableOrder;
    }

}
