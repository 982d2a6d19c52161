package ch.brivono.synetor

// Notifies listeners that the "establishment" table changed.
internal object InsertOrUpdateEstablishmentNotifier : Function1<(String) -> Unit, Unit> {
    
    /**
     * The emitted key must equal the table name listeners registered under.
     */
    override fun invoke(emit: (String) -> Unit): Unit {
        emit.invoke("establishment")
    }}
