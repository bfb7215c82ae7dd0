/*
 * A task failure listener that keeps a list yet ignores every failure it is given.
 */
package unnamed;

import com.huawei.hmf.tasks.OnFailureListener;

import java.util.List;

public final class ListFailureListener implements OnFailureListener {
  public final List items;

  public ListFailureListener(List list) {
    this.items = list;
  }

  @Override
  public void onFailure(Exception exc) {
  }
}
