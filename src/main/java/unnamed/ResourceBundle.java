/*
 * Holds a factory, scheduler, logger and cache fixed at construction, plus two job slots,
 * pendingJob and activeJob, that start null and can be reassigned.
 */
package unnamed;

public final class ResourceBundle<T> {
   public final ResourceFactory<T> factory;
   public final Scheduler scheduler;
   public final EventLogger logger;
   public final ResourceCache cache;
   public CancellableJob pendingJob;
   public CancellableJob activeJob;

   public ResourceBundle(ResourceFactory factory, Scheduler scheduler, EventLogger logger, ResourceCache cache) {
      this.factory = factory;
      this.scheduler = scheduler;
      this.logger = logger;
      this.cache = cache;
   }
}
