/*
 * Composable lambda holder whose invoke picks one of five behaviours by lambdaId, each wrapping
 * the content function. Ids 0, 1 and any id other than 0 to 3 emit one layout node with a box
 * measure policy and a modifier, then call content inside it. Id 3 calls content without a node of
 * its own, and id 2 acts as a save function that checks the list content returns. Each composable
 * branch skips its whole group when the change flags and the composer allow it.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2
  extends LambdaBase
  implements Function2
{
  /**
   * Selects the branch taken by invoke; fixed at construction.
   */
  public final int lambdaId;
  /**
   * Wrapped function: composable content for every id except 2, and for id 2 a function that
   * produces the list to save.
   */
  public final Function2 content;

  public ContentLambda2(Function2 function2, int i)
  {
    super(2);
    lambdaId = i;
    content = function2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int i = lambdaId;
    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
    Unit unit = Unit.INSTANCE;
    int index = 0;
    Function2 function2 = content;
    switch (i)
    {
    case 0:
    {
      Composer composer = (Composer)obj;
      // obj2 carries the change flags; low bits equal to 2 together with a skipping composer mean
      // the group is skipped and content is not called.
      if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping())
      {
        composer.skipToGroupEnd();
      }
      else
      {
        Modifier modifier = AlignModifier.align(androidx.compose.foundation.layout.a.k(modifierCompanion, Modifiers.fixedSize), Alignments.fixedAlignment);
        MeasurePolicy measurePolicy = BoxDefaults.measurePolicy(Alignments.boxAlignment, false);
        int i4 = composer.compoundKeyHash;
        ConverterInput converterInput = composer.currentLocalMap();
        Modifier modifier13 = ComposeApplier.materializeModifier(composer, modifier);
        NodeFactory constructorHolder = ComposeNodes.nodeFactory;
        // Node setup runs in this order: start a reusable node, create it when inserting or reuse
        // the existing one, apply measure policy, local map, key hash and modifier, then let
        // content compose its children, and end(true) closes the node.
        composer.startReusableNode();
        if (composer.inserting)
          composer.createNode(constructorHolder);
        else {
          composer.useNode();
        }
        ComposeUtils.set(composer, measurePolicy, ComposeNodes.setMeasurePolicy);
        ComposeUtils.set(composer, converterInput, ComposeNodes.setLocalMap);
        NodeUpdate intNodeUpdate = ComposeNodes.setKeyHash;
        // The key hash is written only when the node is new or the remembered value differs from
        // it, so recomposition with an unchanged hash skips the update.
        if ((composer.inserting) || (!ObjectsUtil.areEqual(composer.rememberedValue(), i4)))
          ErrorFactory.applyKeyHash(i4, composer, i4, intNodeUpdate);
        ComposeUtils.set(composer, modifier13, ComposeNodes.setModifier);
        function2.invoke(composer, Integer.valueOf(0));
        composer.end(true);
      }
      return unit;
    }
    case 1:
    {
      Composer composer = (Composer)obj;
      if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping())
      {
        composer.skipToGroupEnd();
      }
      else
      {
        // Same node setup as id 0, but the modifier chain starts from a layout weight of 1 and
        // uses the weighted size and alignment.
        Modifier modifier = AlignModifier.align(androidx.compose.foundation.layout.a.k(new LayoutWeightElement(1.0F, false), Modifiers.weightedSize), Alignments.weightedAlignment);
        MeasurePolicy measurePolicy2 = BoxDefaults.measurePolicy(Alignments.boxAlignment, false);
        int i2 = composer.compoundKeyHash;
        ConverterInput converterInput = composer.currentLocalMap();
        Modifier modifier2 = ComposeApplier.materializeModifier(composer, modifier);
        NodeFactory constructorHolder = ComposeNodes.nodeFactory;
        composer.startReusableNode();
        if (composer.inserting)
          composer.createNode(constructorHolder);
        else {
          composer.useNode();
        }
        ComposeUtils.set(composer, measurePolicy2, ComposeNodes.setMeasurePolicy);
        ComposeUtils.set(composer, converterInput, ComposeNodes.setLocalMap);
        NodeUpdate intNodeUpdate = ComposeNodes.setKeyHash;
        if ((composer.inserting) || (!ObjectsUtil.areEqual(composer.rememberedValue(), i2)))
          ErrorFactory.applyKeyHash(i2, composer, i2, intNodeUpdate);
        ComposeUtils.set(composer, modifier2, ComposeNodes.setModifier);
        function2.invoke(composer, Integer.valueOf(0));
        composer.end(true);
      }
      return unit;
    }
    case 2:
    {
      SaveableScope saveScope = (SaveableScope)obj;
      // When a registry exists, each non-null item must pass its canBeSaved check; the first
      // failing item reports an error and the result is null.
      List list = (List)function2.invoke(saveScope, obj2);
      Collection array = (Collection)list;
      int size = array.size();
      while (index < size) {
        Object saveableObject = list.get(index);
        if (saveableObject != null)
        {
          SaveableEntry saveableEntry = saveScope.registry;
          if (saveableEntry != null)
          {
            if (!saveableEntry.canBeSaved(saveableObject)) {
              CoroutineErrors.fail("item can't be saved");
              return null;
            }
          }
        }
        index++;
      }
      // An empty list saves as null; otherwise a new ArrayList copy is returned, so later changes
      // to the list from content do not reach the copy.
      Object dynamicList = array.isEmpty() ? null : new ArrayList(array);
      return dynamicList;
    }
    case 3:
    {
      Composer composer = (Composer)obj;
      if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping())
      {
        composer.skipToGroupEnd();
      }
      else {
        // Id 3 adds no node of its own; content composes directly in the caller's group.
        function2.invoke(composer, Integer.valueOf(0));
      }
      return unit;
    }
    default:
    {
      Composer composer = (Composer)obj;
      if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping())
      {
        composer.skipToGroupEnd();
      }
      else
      {
        Modifier modifier = androidx.compose.ui.layout.a.c(modifierCompanion, "Container");
        // Unlike ids 0 and 1, the box measure policy here is built with true, and the modifier is
        // tagged with the string Container.
        MeasurePolicy measurePolicy = BoxDefaults.measurePolicy(Alignments.boxAlignment, true);
        int i3 = composer.compoundKeyHash;
        ConverterInput converterInput = composer.currentLocalMap();
        Modifier modifier2 = ComposeApplier.materializeModifier(composer, modifier);
        NodeFactory constructorHolder = ComposeNodes.nodeFactory;
        composer.startReusableNode();
        if (composer.inserting)
          composer.createNode(constructorHolder);
        else {
          composer.useNode();
        }
        ComposeUtils.set(composer, measurePolicy, ComposeNodes.setMeasurePolicy);
        ComposeUtils.set(composer, converterInput, ComposeNodes.setLocalMap);
        NodeUpdate intNodeUpdate = ComposeNodes.setKeyHash;
        if ((composer.inserting) || (!ObjectsUtil.areEqual(composer.rememberedValue(), i3)))
          ErrorFactory.applyKeyHash(i3, composer, i3, intNodeUpdate);
        ComposeUtils.set(composer, modifier2, ComposeNodes.setModifier);
        function2.invoke(composer, Integer.valueOf(0));
        composer.end(true);
      }
      return unit;
    }
    }
  }
}
