/*
 * Abstract view-model component base; the concrete subclass provides the map of view-model
 * providers, which the Hilt factory entry point reads.
 */
package app.base2;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public
abstract 
class WorkerBase
	implements ViewModelComponent
	, HiltViewModelFactory.ViewModelFactoriesEntryPoint
	, GeneratedComponent
	{
	public abstract Map<String, Provider<ViewModel>> getViewModelMap();

	/**
	 * Returns the subclass's map itself, with no copy or filtering.
	 */
	@Override
	public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
		return getViewModelMap();
	}
}
