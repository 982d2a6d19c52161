package ch.brivono.synetor.app.redux

/*
 * Some description for the store.
 * We do not want to print out the whole action.
 */
fun AppAction.description() =
    this.toString().let { if (it.length <= 150) it else "${it.take(150)}..." }
