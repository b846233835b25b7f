// Declaration of emoji2's MetadataRepo.Node (renamed): put = a.
package d0;

public class q_2 {
    public q_2(int size) {
    }

    public void a(t_2 data, int start, int end) {
    }
}
