package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/** Gson type of the saved template list (a list of TemplateItem). */
public final class TemplateListToken extends TypeToken<List<TemplateItem>> {
    public final Type type = getType();
}
