/*
 * Declares two injection entry points, one taking a RenbeTorFeature and one taking a
 * RenbeTorInjector.
 */
package app.renbetor.di;

import com.mivania.symptom_checker.RenbeTorFeature;
import com.mivania.symptom_checker.dagger.RenbeTorInjector;

public interface RenbeTorComponent {

  void injectFeature(RenbeTorFeature feature);

  void injectInjector(RenbeTorInjector renbeTorInjector);
}
