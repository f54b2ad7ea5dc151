/*
 * SpayUtils event carrying a ScreenRoute and a required, non-null PageRepository.
 */
package app.spay;

public final class StateHolderBase extends SpayUtils {
   public final ScreenRoute route;
   public final PageRepository repository;

   public StateHolderBase(ScreenRoute route, PageRepository repository) {
      repository.getClass();
      super();
      this.route = route;
      this.repository = repository;
   }
}
