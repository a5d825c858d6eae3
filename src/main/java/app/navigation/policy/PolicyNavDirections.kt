/*
 * Holds the single policy action: a factory call that returns an ActionOnlyNavDirections with no
 * arguments for the policy support screen.
 */
package app.navigation.policy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

public abstract class PolicyNavDirections {
  public companion object {
    public val factory: Factory = Factory()
  }

  public class Factory {
    public fun evneVikToPolicySupport(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_policy_team_to_policy_support)
  }
}
