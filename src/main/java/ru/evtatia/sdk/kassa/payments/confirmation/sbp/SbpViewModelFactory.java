/*
 * Builds the SBP view model through MarchHelpers.createViewModel, pairing a kind 0 SbpStateFactory
 * for the starting transition with a kind 1 one for the reducer.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.SbpInitializer;
import ru.evtatia.sdk.march.MarchHelpers;

public final class SbpViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final SbpInitializer dependencies;
    public final String name;

    public SbpViewModelFactory(SbpInitializer dependencies, String name) {
        this.dependencies = dependencies;
        this.name = name;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // modelClass is never read, so the result depends only on this factory and its fields.
        return MarchHelpers.createViewModel("PaymentDetails", new SbpStateFactory(this, 0), new SbpStateFactory(this, 1));
    }
}
