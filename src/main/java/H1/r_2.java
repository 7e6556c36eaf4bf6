package H1;

/** The coroutines FlowCollector under the name the code uses. */
public interface r_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
