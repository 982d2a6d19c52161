/*
 * Lets callback-style callers observe view-model state. Each extension function takes a per-value
 * callback and a completion callback, passes both to the helper collect on its view model's
 * property of the same name, and returns the resulting Cancellable. The caller keeps that handle
 * for as long as it wants updates, since nothing here stores it. The functions share no state and
 * can be called in any order. The annotation class at the end marks properties and stays readable
 * at runtime.
 */
package ch.brivono.synetor

import ch.brivono.synetor.app.redux.states.GlobalError
import ch.brivono.synetor.app.redux.states.InformationItemRow
import ch.brivono.synetor.app.redux.states.ModalState
import ch.brivono.synetor.app.redux.states.SpecialtyItem
import ch.brivono.synetor.app.redux.states.TransportMode
import ch.brivono.synetor.app.viewmodels.DashboardViewModel
import ch.brivono.synetor.app.viewmodels.EstablishmentViewModel
import ch.brivono.synetor.app.viewmodels.InformationViewModel
import ch.brivono.synetor.app.viewmodels.RootViewModel
import ch.brivono.synetor.app.viewmodels.SpecialtyViewModel
import ch.brivono.synetor.helpers.Cancellable
import ch.brivono.synetor.helpers.collect
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * The property and this extension have the same name, but inside the body this.isReachable without
 * parentheses resolves to the member property, so the call does not recurse into the extension.
 */
fun DashboardViewModel.isReachable(onEach: ((Boolean) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.isReachable.collect(onEach, onCompletion)
}

fun DashboardViewModel.isLocationAuthorized(onEach: ((Boolean) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.isLocationAuthorized.collect(onEach, onCompletion)
}

/**
 * onEach is typed to take a whole List<SpecialtyItem> on each call, not single items.
 */
fun DashboardViewModel.specialtyList(onEach: ((List<SpecialtyItem>) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.specialtyList.collect(onEach, onCompletion)
}

fun DashboardViewModel.informationList(onEach: ((List<InformationItemRow>) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.informationList.collect(onEach, onCompletion)
}

fun DashboardViewModel.isSpecialtyVisible(onEach: ((Boolean) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.isSpecialtyVisible.collect(onEach, onCompletion)
}

fun DashboardViewModel.isOnboardingDone(onEach: ((Boolean) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.isOnboardingDone.collect(onEach, onCompletion)
}

// MARK: - EstablishmentViewModel

fun EstablishmentViewModel.navigationTitle(onEach: ((String) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.navigationTitle.collect(onEach, onCompletion)
}

fun EstablishmentViewModel.isLoading(onEach: ((Boolean) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.isLoading.collect(onEach, onCompletion)
}

fun EstablishmentViewModel.rows(onEach: ((List<EstablishmentViewModel.Row>) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.rows.collect(onEach, onCompletion)
}

// MARK: - InformationViewModel

fun InformationViewModel.footer(onEach: ((InformationViewModel.Footer?) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    // The callback takes Footer?, so onEach must handle a null value whenever one is delivered.
    return this.footer.collect(onEach, onCompletion)
}

fun InformationViewModel.rows(onEach: ((List<InformationViewModel.Row>) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.rows.collect(onEach, onCompletion)
}

// MARK: - RootViewModel

fun RootViewModel.modals(onEach: ((List<ModalState>) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.modals.collect(onEach, onCompletion)
}

/**
 * onEach takes GlobalError? and can receive null, while onCompletion receives a separate
 * Throwable?.
 */
fun RootViewModel.error(onEach: ((GlobalError?) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.error.collect(onEach, onCompletion)
}

// MARK: - SpecialtyViewModel

fun SpecialtyViewModel.isLocationAuthorized(onEach: ((Boolean) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    // This extension shares its name with the DashboardViewModel one, and the receiver type
    // decides which applies, so both can exist together.
    return this.isLocationAuthorized.collect(onEach, onCompletion)
}

fun SpecialtyViewModel.isLoading(onEach: ((Boolean) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.isLoading.collect(onEach, onCompletion)
}

/**
 * TransportMode is non-null in this callback type, unlike footer and error.
 */
fun SpecialtyViewModel.selectedTransportMode(onEach: ((TransportMode) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.selectedTransportMode.collect(onEach, onCompletion)
}

fun SpecialtyViewModel.navigationTitle(onEach: ((String) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.navigationTitle.collect(onEach, onCompletion)
}

fun SpecialtyViewModel.rows(onEach: ((List<SpecialtyViewModel.Row>) -> Unit), onCompletion: ((Throwable?) -> Unit)): Cancellable {
    return this.rows.collect(onEach, onCompletion)
}

/**
 * Can be applied only to properties, and runtime retention keeps it visible through reflection.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class iOSFunction
