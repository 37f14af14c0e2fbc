package app.security2;

import android.content.Context;

public interface Initializable {
  void initialize(Context context);
  void start();
}
