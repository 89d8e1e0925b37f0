package com.cytavio.android.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates the view models of a component from its multibound map: the provider bound under the
 * requested class, or else under a class it can be assigned to.
 */
public class ViewModelProviderFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelProviderFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // An exact key match is tried first.
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // Fallback: the first bound class that is a subclass of the requested one. When
            // several match, the map's iteration order decides.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            // Thrown when neither the class nor any subclass of it is bound.
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // The cast holds because the key was either modelClass itself or assignable to it.
            return (T) creator.get();
        } catch (Exception e) {
            // Any exception from the provider, runtime ones included, comes out as a
            // RuntimeException with the cause kept.
            throw new RuntimeException(e);
        }
    }
}
