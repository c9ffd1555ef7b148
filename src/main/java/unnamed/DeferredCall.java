package unnamed;

/**
 * Updatable that passes a stored argument to a ListBinder.
 */
class DeferredCall implements Updatable
{
    private final Object argument;
    private final ListBinder target;

    DeferredCall(ListBinder target, Object argument)
    {
        this.target = target;
        this.argument = argument;
    }

    /**
     * Each call passes the same stored argument, so repeated updates repeat the call.
     */
    public void update()
    {
        target.onItem(argument);
    }
}
