/*
 * Forwards an observer's outcome to a completer: a value goes to set, an error to setException.
 */
package unnamed;

public final class CompleterObserver implements Observer<Object> {
   public final CompletableFuture.Completer completer;

   public CompleterObserver(CompletableFuture.Completer completer) {
      this.completer = completer;
   }

   @Override
   public final void onSuccess(Object value) {
      CompletableFuture.Completer completer = this.completer;

      // If set itself throws, that throwable is passed to setException instead.
      try {
         completer.set(value);
      } catch (Throwable e) {
         completer.setException(e);
      }

   }

   @Override
   public final void onFailure(Throwable error) {
      this.completer.setException(error);
   }
}
